package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network: the banner size constant the screens pass to AdView.
 */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
