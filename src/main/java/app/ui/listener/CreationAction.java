package app.ui.listener;

import com.google.android.gms.ads.VideoController;

import com.lorlalin.paste.photomontage.seamless.edit.cut.out.editor.Activity_Creation;

/**
 * Callback onVideoEnd is empty; the activity is held but not used.
 */
public class CreationAction extends VideoController.VideoLifecycleCallbacks {

    public final Activity_Creation activity;

    public CreationAction(Activity_Creation activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {

    }
}
