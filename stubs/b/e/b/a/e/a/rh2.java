// Stand-in for the ad SDK's client (obfuscated name rh2): passed to uh2, nothing to hold.
package b.e.b.a.e.a;

public final class rh2 {
}
