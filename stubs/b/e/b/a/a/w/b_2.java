// Stand-in for the ad SDK's initialization status (obfuscated name b_2).
package b.e.b.a.a.w;

public final class b_2 {
}
