// Stand-in for the ad SDK's client holder (obfuscated name ai2): the one client in j.b_4.
package b.e.b.a.e.a;

public final class ai2 {
    public static final ai2 j = new ai2();
    public final rh2 b_4 = new rh2();
}
