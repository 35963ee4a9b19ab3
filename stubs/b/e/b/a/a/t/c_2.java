// Stand-in for the ad SDK's native ad options (obfuscated name c_2) and its builder a_2; the plain ads have no video to apply them to.
package b.e.b.a.a.t;

import b.e.b.a.a.r;

public final class c_2 {
    public static final class a_2 {
        public r e;

        public c_2 a() {
            return new c_2();
        }
    }
}
