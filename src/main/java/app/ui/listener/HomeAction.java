package app.ui.listener;

import com.google.android.gms.ads.VideoController;

import com.lorlalin.paste.photomontage.seamless.edit.cut.out.editor.Activity_Home;

/**
 * Callback onVideoEnd is empty; the activity is held but not used.
 */
public class HomeAction extends VideoController.VideoLifecycleCallbacks {

    public final Activity_Home activity;

    public HomeAction(Activity_Home activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {

    }
}
