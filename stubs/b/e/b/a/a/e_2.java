// Stand-in for the ad SDK's ad request (obfuscated name e_2) and its builder a_2.
package b.e.b.a.a;

public final class e_2 {
    public static final class a_2 {
        public e_2 a() {
            return new e_2();
        }
    }
}
