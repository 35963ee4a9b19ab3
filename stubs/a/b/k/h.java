// Stand-in for appcompat's AlertDialog (obfuscated name h) and its builder a_2: hands on to android.app.AlertDialog.
package a.b.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

public class h extends AlertDialog {

    public h(Context context, int theme) {
        super(context, theme);
    }

    public void d(int which, CharSequence text, DialogInterface.OnClickListener listener) {
        setButton(which, text, listener);
    }

    public static class a_2 {
        public final AlertController.b_2 a_5 = new AlertController.b_2();
        public final Context context;
        public final int theme;

        public a_2(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        public h a() {
            h dialog = new h(context, theme);
            // A button with no text stays hidden.
            dialog.setMessage(a_5.h);
            dialog.setButton(BUTTON_POSITIVE, a_5.i, a_5.j);
            dialog.setButton(BUTTON_NEGATIVE, a_5.k, a_5.l);
            dialog.setCancelable(a_5.m);
            return dialog;
        }
    }
}
