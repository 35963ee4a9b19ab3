/*
 * Click handler that closes the dialog and sends the user to this app's page in the system
 * settings so a permission can be granted there, then shows a short toast asking for it.
 */
package app.ui.listener;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.lorlalin.paste.photomontage.seamless.edit.cut.out.editor.Activity_Home;

public class PermissionSettingsListener implements View.OnClickListener {

    public final Activity_Home home;
    public final Dialog dialog;

    public PermissionSettingsListener(Activity_Home home, Dialog dialog) {
        this.home = home;
        this.dialog = dialog;
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package URI naming this app makes the settings screen open on this app's own details
        // page.
        Uri uri = Uri.fromParts("package", home.getPackageName(), null);
        intent.setData(uri);
        home.startActivity(intent);
        Toast.makeText(home.getApplicationContext(), "Please Give Permission First !!!", Toast.LENGTH_SHORT).show();
    }
}
