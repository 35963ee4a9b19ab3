// Stand-in for the ad SDK's wrapper of a native ad loaded listener (obfuscated name z4).
package b.e.b.a.e.a;

import b.e.b.a.a.t.j;

public final class z4 {
    public final j.a_2 listener;

    public z4(j.a_2 listener) {
        this.listener = listener;
    }
}
