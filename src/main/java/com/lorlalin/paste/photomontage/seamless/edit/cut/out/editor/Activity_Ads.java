/*
 * Asks whether to leave the app: one button closes every screen of the task, the other reopens
 * Home and closes this screen.
 */
package com.lorlalin.paste.photomontage.seamless.edit.cut.out.editor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Activity_Ads extends Activity {
    public Button btnExit;
    public Button btnStay;

    /**
     * The listeners are set in onCreate, so they exist for the screen's whole life.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cut_ads);
        this.btnExit = findViewById(R.id.btnExit);
        this.btnStay = findViewById(R.id.btnStay);
        this.btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes every screen of the app's task.
                finishAffinity();
            }
        });
        this.btnStay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Home finished itself when it opened this screen, so it is started again.
                startActivity(new Intent(Activity_Ads.this, Activity_Home.class));
                // Finishing here keeps this screen out of the back stack under the new Home.
                finish();
            }
        });
    }
}
