// Stand-in for the ad SDK's VideoController and its VideoLifecycleCallbacks.
package com.google.android.gms.ads;

public final class VideoController {
    public VideoLifecycleCallbacks callbacks;

    // The plain ads of this stand-in carry no video.
    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public static abstract class VideoLifecycleCallbacks {
        public abstract void onVideoEnd();
    }
}
