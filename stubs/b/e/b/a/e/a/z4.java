// Stand-in for the ad SDK's wrapper of a native ad loaded listener (obfuscated name z4).
package b.e.b.a.e.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class z4 {
    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    public z4(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
