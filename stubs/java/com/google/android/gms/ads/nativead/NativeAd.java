package com.google.android.gms.ads.nativead;

/**
 * Stand-in for Google Mobile Ads: a loaded native ad. The stand-in loader serves none of its own.
 */
public abstract class NativeAd {

    public abstract String getHeadline();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
