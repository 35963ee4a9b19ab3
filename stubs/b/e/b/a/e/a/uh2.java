// Stand-in for the ad SDK's native ad loader factory (obfuscated name uh2): makes the builder li2 for an ad unit.
package b.e.b.a.e.a;

import android.content.Context;

public final class uh2 {
    public final String unitId;

    public uh2(rh2 client, Context context, String unitId, va adapterCreator) {
        this.unitId = unitId;
    }

    public li2 b(Context context, boolean unused) {
        return new li2(unitId);
    }
}
