// Stand-in for the ad SDK's native ad (obfuscated name o4): a plain ad with a headline only, no icon and no video.
package b.e.b.a.e.a;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class o4 extends UnifiedNativeAd {
    public final String headline;
    public final VideoController video = new VideoController();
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
    public void destroy() {
        video.setVideoLifecycleCallbacks(null);
    }

    @Override
    public String getAdvertiser() {
        return null;
    }

    @Override
    public String getBody() {
        return null;
    }

    @Override
    public String getCallToAction() {
        return null;
    }

    @Override
    public String getHeadline() {
        return headline;
    }

    @Override
    public String getPrice() {
        return null;
    }

    @Override
    public Double getStarRating() {
        return null;
    }

    @Override
    public String getStore() {
        return null;
    }

    @Override
    public VideoController getVideoController() {
        return video;
    }
}
