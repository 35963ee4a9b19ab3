// Stand-in for the ad SDK's initialization listener (obfuscated name c_2).
package b.e.b.a.a.w;

public interface c_2 {
    void a(b_2 status);
}
