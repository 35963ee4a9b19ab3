// Stand-in for the ad SDK's InterstitialAd: loads and shows a plain placeholder.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class InterstitialAd {
    public final Context context;
    public String unitId;
    public boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * The ad is marked loaded at once, with no request made; the SDK loads in the background and
     * only then reports isLoaded() as true.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
    }

    // Shows once, full screen; a tap or back closes it.
    public void show() {
        loaded = false;
        // A plain text dialog stands in for the ad; the SDK opens its own full-screen ad screen.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(context);
        text.setText("Advertisement\n" + unitId + "\n\nTap to close");
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(text);
        dialog.show();
    }
}
