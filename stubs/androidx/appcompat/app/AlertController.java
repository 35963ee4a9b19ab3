// Stand-in for appcompat's AlertController, only its builder params AlertParams, read by a.b.k.h.Builder: the app sets them
// directly, and appcompat keeps the class to its own package, so its copy is left out of the build's classes.
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {

    /**
     * Holds only six fields and needs no Context, unlike appcompat's AlertParams.
     */
    public static class AlertParams {
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public boolean mCancelable = true;
    }
}
