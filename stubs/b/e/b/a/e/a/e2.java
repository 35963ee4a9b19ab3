// Stand-in for the ad SDK's wrapper of native ad options (obfuscated name e2).
package b.e.b.a.e.a;

import com.google.android.gms.ads.formats.NativeAdOptions;

public final class e2 {
    public e2(NativeAdOptions options) {
    }
}
