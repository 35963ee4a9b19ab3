/*
 * Click handler that closes the given dialog. The Activity_Home reference is stored but onClick
 * never reads it, so the handler works from any view it is attached to.
 */
package app.ui.listener;

import android.app.Dialog;
import android.view.View;

import com.lorlalin.paste.photomontage.seamless.edit.cut.out.editor.Activity_Home;

public class DismissListener implements View.OnClickListener {

    public final Activity_Home home;
    public final Dialog dialog;

    public DismissListener(Activity_Home home, Dialog dialog) {
        this.home = home;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
