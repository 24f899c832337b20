package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads: why an ad failed.
 */
public class AdError {
    public AdError(int code, String message) {
    }
}
