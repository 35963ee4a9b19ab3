// Stand-in for the ad SDK's VideoOptions and its Builder; the plain ads have no video to apply them to.
package com.google.android.gms.ads;

public final class VideoOptions {
    public static final class Builder {
        public boolean startMuted;

        public VideoOptions build() {
            // The startMuted field is dropped; the SDK's VideoOptions keeps the builder's
            // start-muted choice.
            return new VideoOptions();
        }
    }
}
