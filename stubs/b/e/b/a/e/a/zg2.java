// Stand-in for the ad SDK's wrapper of an ad listener (obfuscated name zg2); loads here never fail, so it is never called.
package b.e.b.a.e.a;

import com.google.android.gms.ads.AdListener;

public final class zg2 {
    public zg2(AdListener listener) {
    }
}
