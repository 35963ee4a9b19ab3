// Stand-in for the ad SDK's mediation adapter creator (obfuscated name va): passed to uh2, no adapters.
package b.e.b.a.e.a;

public final class va {
}
