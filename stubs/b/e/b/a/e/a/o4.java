// Stand-in for the ad SDK's native ad (obfuscated name o4): a plain ad with a headline only, no icon and no video.
package b.e.b.a.e.a;

import android.graphics.drawable.Drawable;

import b.e.b.a.a.q;
import b.e.b.a.a.t.j;

public final class o4 extends j {
    public final String headline;
    public final q video = new q();
    // The icon asset; a plain ad has none.
    public Image c;

    public o4(String headline) {
        this.headline = headline;
    }

    public static final class Image {
        public Drawable b_4;
    }

    // Releases the video callbacks, the only thing the ad holds on to.
    @Override
    public void a() {
        video.b(null);
    }

    @Override
    public String b() {
        return null;
    }

    @Override
    public String c() {
        return null;
    }

    @Override
    public String d() {
        return null;
    }

    @Override
    public String e() {
        return headline;
    }

    @Override
    public String f() {
        return null;
    }

    @Override
    public Double g() {
        return null;
    }

    @Override
    public String h() {
        return null;
    }

    @Override
    public q i() {
        return video;
    }
}
