// Stand-in for the ad SDK's video options (obfuscated name r) and its builder a_2; the plain ads have no video to apply them to.
package b.e.b.a.a;

public final class r {
    public static final class a_2 {
        public boolean a;

        public r a() {
            return new r();
        }
    }
}
