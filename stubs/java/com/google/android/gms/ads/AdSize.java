package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads: the banner size constant the screens pass to AdView.
 */
public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
