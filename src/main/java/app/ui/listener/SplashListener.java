/*
 * Callback passed to the mobile ads SDK for the splash screen and called once initialization
 * completes. Its field keeps the splash activity reachable for as long as this listener is.
 */
package app.ui.listener;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.lorlalin.paste.photomontage.seamless.edit.cut.out.editor.Activity_Splash;

/**
 * Holds the splash activity, but callback onInitializationComplete ignores the result.
 */
public class SplashListener implements OnInitializationCompleteListener {

    public final Activity_Splash splash;

    public SplashListener(Activity_Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onInitializationComplete(InitializationStatus result) {

    }
}
