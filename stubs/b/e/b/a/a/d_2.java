// Stand-in for the ad SDK's native ad loader (obfuscated name d_2): delivers one plain ad to the loaded listener.
package b.e.b.a.a;

import android.content.Context;

import b.e.b.a.e.a.li2;
import b.e.b.a.e.a.o4;

public final class d_2 {
    public final li2 builder;

    public d_2(Context context, li2 builder) {
        this.builder = builder;
    }

    public void a(e_2 request) {
        builder.loadedListener.listener.a(new o4(builder.unitId));
    }
}
