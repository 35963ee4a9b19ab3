// Stand-in for the image loader's pool state (obfuscated name d_2); b_2 holds the released flag a.
package b.c.a.s.k;

public abstract class d_2 {

    public static class b_2 extends d_2 {
        public volatile boolean a;
    }
}
