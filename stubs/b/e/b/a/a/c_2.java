// Stand-in for the ad SDK's ad listener (obfuscated name c_2): told when an ad fails to load.
package b.e.b.a.a;

public abstract class c_2 {
    public abstract void c(int errorCode);
}
