/*
 * Callback passed to the mobile ads SDK for the creation screen and called once initialization
 * finishes. Its field keeps the activity reachable for as long as this listener is reachable.
 */
package app.ui.listener;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.lorlalin.paste.photomontage.seamless.edit.cut.out.editor.Activity_Creation;

/**
 * Holds the activity, but callback onInitializationComplete does nothing with the result.
 */
public class CreationListener implements OnInitializationCompleteListener {

    public final Activity_Creation activity;

    public CreationListener(Activity_Creation activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus result) {

    }
}
