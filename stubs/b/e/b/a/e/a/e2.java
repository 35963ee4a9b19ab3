// Stand-in for the ad SDK's wrapper of native ad options (obfuscated name e2).
package b.e.b.a.e.a;

import b.e.b.a.a.t.c_2;

public final class e2 {
    public e2(c_2 options) {
    }
}
