/*
 * Shows a splash layout and starts the ad SDK with a listener that receives this activity. After
 * 1500 ms it opens Home and finishes, so Back does not return here.
 */
package com.lorlalin.paste.photomontage.seamless.edit.cut.out.editor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import app.ui.listener.SplashListener;

import com.google.android.gms.ads.MobileAds;

public class Activity_Splash extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cut_splash);
        MobileAds.initialize(this, new SplashListener(this));
        // new Handler() binds to the calling thread's looper, the main one here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(Activity_Splash.this, Activity_Home.class));
                finish();
            }
        }, 1500);
    }
}
