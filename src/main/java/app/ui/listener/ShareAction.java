package app.ui.listener;

import com.google.android.gms.ads.VideoController;

import com.lorlalin.paste.photomontage.seamless.edit.cut.out.editor.Activity_Share;

/**
 * Callback onVideoEnd is empty; the activity is held but not used.
 */
public class ShareAction extends VideoController.VideoLifecycleCallbacks {

    public final Activity_Share activity;

    public ShareAction(Activity_Share activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {

    }
}
