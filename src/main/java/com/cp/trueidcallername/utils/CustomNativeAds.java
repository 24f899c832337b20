/*
 * Loads one native ad and shows it in the screen's native_ads container. It first tries Facebook
 * with the fbNative id, falls back to Google's AdLoader with the native key only when Facebook
 * reports an error, and sends either result to showNativeAd. The context has to be an Activity
 * whose layout has a native_ads ViewGroup, and Splash_Screen.adsModel has to be loaded before
 * loadNativeAds runs. The static showAd is also used by the list adapters to bind ad rows.
 */
package com.cp.trueidcallername.utils;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cp.trueidcallername.R;
import com.cp.trueidcallername.activitya1.Splash_Screen;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Loads one native ad for a screen the way the list screens do, Facebook first and AdMob when
 * Facebook fails, and shows it in the screen's native_ads container.
 */
public class CustomNativeAds {

    Context context;

    public CustomNativeAds(Context context) {
        this.context = context;
    }

    public void loadNativeAds() {
        NativeAd fbNativeAd = new NativeAd(context, Splash_Screen.adsModel.getFbNative());
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // This is the only fallback: when the Google load fails as well, nothing is shown.
                gloadNativeAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                showNativeAd(ad);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        fbNativeAd.loadAd(fbNativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    private void gloadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(context, Splash_Screen.adsModel.getNativeKey());
        // The Google NativeAd is passed on as a plain Object, like Facebook's Ad.
        builder.forNativeAd(this::showNativeAd);
        builder.withNativeAdOptions(new NativeAdOptions.Builder().build());
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    private void showNativeAd(Object ad) {
        // Fails with a ClassCastException if the context is not an Activity.
        ViewGroup container = ((Activity) context).findViewById(R.id.native_ads);
        TextView adView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_ad, container, false);
        showAd(adView, ad);
        // Clearing the container first means a later load replaces the ad row rather than adding a
        // second one.
        container.removeAllViews();
        container.addView(adView);
    }

    /**
     * Shows a loaded native ad, Facebook's or Google's, in an ad row by its headline.
     */
    public static void showAd(TextView adView, Object ad) {
        // Whatever is not a Facebook NativeAd is cast to Google's; for a headline "Sponsored" the
        // row reads "Ad: Sponsored".
        String headline = ad instanceof NativeAd ? ((NativeAd) ad).getAdHeadline()
                : ((com.google.android.gms.ads.nativead.NativeAd) ad).getHeadline();
        adView.setText("Ad: " + headline);
    }
}
