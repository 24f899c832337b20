package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads: the native loader's listener.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
