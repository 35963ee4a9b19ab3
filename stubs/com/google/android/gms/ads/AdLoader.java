// Stand-in for the ad SDK's AdLoader (its native ad loader): delivers one plain ad to the loaded listener.
package com.google.android.gms.ads;

import android.content.Context;

import b.e.b.a.e.a.li2;
import b.e.b.a.e.a.o4;

public final class AdLoader {
    public final li2 builder;

    public AdLoader(Context context, li2 builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        // The ad reaches the loaded listener synchronously, inside this call; the SDK loads over
        // the network and reports later.
        builder.loadedListener.listener.onUnifiedNativeAdLoaded(new o4(builder.unitId));
    }
}
