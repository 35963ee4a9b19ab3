// Stand-in for the ad SDK's AdListener: told when an ad fails to load.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Abstract here, so every subclass must implement it; the SDK's AdListener gives an empty
     * default for each callback.
     */
    public abstract void onAdFailedToLoad(int errorCode);
}
