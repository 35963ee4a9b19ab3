// Stand-in for the ad SDK's video controller (obfuscated name q) and its callbacks a_2.
package b.e.b.a.a;

public final class q {
    public a_2 callbacks;

    // The plain ads of this stand-in carry no video.
    public boolean a() {
        return false;
    }

    public void b(a_2 callbacks) {
        this.callbacks = callbacks;
    }

    public static abstract class a_2 {
        public abstract void a();
    }
}
