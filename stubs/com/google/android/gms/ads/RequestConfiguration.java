// Stand-in for the ad SDK's RequestConfiguration.
package com.google.android.gms.ads;

import java.util.List;

public final class RequestConfiguration {
    /**
     * The SDK exposes these values only through getters such as getTestDeviceIds; this stub makes
     * the fields public.
     */
    public final int tagForChildDirectedTreatment;
    public final int tagForUnderAgeOfConsent;
    public final String maxAdContentRating;
    public final List<String> testDeviceIds;

    public RequestConfiguration(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating, List<String> testDeviceIds, Object unused) {
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
        this.maxAdContentRating = maxAdContentRating;
        this.testDeviceIds = testDeviceIds;
    }
}
