package app.ui.listener;

import b.e.b.a.a.w.b_2;
import b.e.b.a.a.w.c_2;

import com.lorlalin.paste.photomontage.seamless.edit.cut.out.editor.Activity_Splash;

/**
 * Holds the splash activity, but callback a ignores the result.
 */
public class SplashListener implements c_2 {

    public final Activity_Splash splash;

    public SplashListener(Activity_Splash splash) {
        this.splash = splash;
    }

    @Override
    public void a(b_2 result) {

    }
}
