// Stand-in for the ad SDK's unified native ad (obfuscated name j): its assets, video controller and release.
package b.e.b.a.a.t;

import b.e.b.a.a.q;

public abstract class j {
    public interface a_2 {
        void a(j ad);
    }

    public abstract void a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract String e();

    public abstract String f();

    public abstract Double g();

    public abstract String h();

    public abstract q i();
}
