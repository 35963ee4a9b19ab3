// Stand-in for the ad SDK's NativeAdOptions and its Builder; the plain ads have no video to apply them to.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    public static final class Builder {
        public VideoOptions videoOptions;

        public NativeAdOptions build() {
            // The videoOptions field is dropped; the SDK's NativeAdOptions keeps them.
            return new NativeAdOptions();
        }
    }
}
