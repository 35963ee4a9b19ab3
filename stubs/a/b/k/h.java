// Stand-in for appcompat's AlertDialog, under the name h the app uses, whose builder's params P the app sets directly: hands on to android.app.AlertDialog.
package a.b.k;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public class h extends AlertDialog {

    public h(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        public final AlertController.AlertParams P;
        public final Context context;
        public final int theme;

        public Builder(Context context, int theme) {
            this.P = new AlertController.AlertParams();
            this.context = context;
            this.theme = theme;
        }

        /**
         * Copies only the message, two buttons and cancelability; appcompat's create also applies
         * title, icon, view and neutral button.
         */
        public h create() {
            h dialog = new h(context, theme);
            // A button with no text stays hidden.
            dialog.setMessage(P.mMessage);
            dialog.setButton(BUTTON_POSITIVE, P.mPositiveButtonText, P.mPositiveButtonListener);
            dialog.setButton(BUTTON_NEGATIVE, P.mNegativeButtonText, P.mNegativeButtonListener);
            dialog.setCancelable(P.mCancelable);
            return dialog;
        }
    }
}
