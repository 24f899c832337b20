/*
 * Loads an interstitial ad during the splash flow and reloads it after each dismissal, using
 * Facebook or AdMob as Splash_Screen.adsModel chooses. A Facebook failure falls back to AdMob, and
 * an AdMob failure ends the chain. The first result also drives navigation: the first success
 * opens one_activity, and an AdMob failure before any success opens it through load_data. State is
 * shared with Splash_Screen through its static fields splashAds, ads, exit_int and
 * interstitial_type.
 */
package com.cp.trueidcallername.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.cp.trueidcallername.R;
import com.cp.trueidcallername.activitya1.ExitActivity;
import com.cp.trueidcallername.activitya1.Splash_Screen;
import com.cp.trueidcallername.activitya1.one_activity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class CustomInterstitialAds {

    Context context;

    public CustomInterstitialAds(Context context)
    {
        this.context = context;
    }
    /**
     * Static holders for the latest loaded ads and for the AdMob load callback, which the reload
     * after a dismiss passes in again.
     */
    public static InterstitialAd ginterstitialAd = null;
    public static boolean inters_ads = true;
    public static com.facebook.ads.InterstitialAd interstitialAd = null;
    public static InterstitialAdLoadCallback interstitialAdLoadCallback = null;

    /**
     * Does nothing unless Splash_Screen.res_ads is set; an adtype other than "facebook", "" or
     * "admob" loads nothing.
     */
    public void loadInterstitialAds(){

        if(Splash_Screen.res_ads){
            if(Splash_Screen.adsModel.getAdtype().equals("facebook") || Splash_Screen.adsModel.getAdtype().equals("")){
                load_interstitialAd();
            }else if(Splash_Screen.adsModel.getAdtype().equals("admob")){
                load_GinterstitialAd();
            }
        }
    }

    private void load_interstitialAd() {
        Splash_Screen.interstitial_type = "facebook";
        interstitialAd = new com.facebook.ads.InterstitialAd(context, Splash_Screen.adsModel.getFbInterstitial());
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // An exit_int of 1 marks an ad shown on the way out: it is reset first so that a
                // later dismiss does not reopen ExitActivity, then ExitActivity starts.
                if (Splash_Screen.exit_int == 1) {
                    Splash_Screen.exit_int = 0;
                    Intent intent = new Intent(context, ExitActivity.class);
                    context.startActivity(intent);
                }
                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Any Facebook error, including one on a reload after a dismiss, hands over to
                // AdMob; ads and splashAds are left for the AdMob result to set.
                load_GinterstitialAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Splash_Screen.ads = true;
                // A splashAds of 0 means the splash is still waiting: the first success sets it to
                // 1 and opens one_activity, and later loads only mark ads as ready.
                if (Splash_Screen.splashAds == 0) {
                    Splash_Screen.splashAds = 1;
                    context.startActivity(new Intent(context, one_activity.class));
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    private void load_GinterstitialAd() {
        Splash_Screen.interstitial_type = "admob";
        interstitialAdLoadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                ginterstitialAd = interstitialAd;
                Splash_Screen.ads = true;
                if (Splash_Screen.splashAds == 0) {
                    Splash_Screen.splashAds = 1;
                    context.startActivity(new Intent(context, one_activity.class));
                }
                // The callback is attached to each newly loaded ad, because the reload below
                // delivers a new InterstitialAd object through the same load callback.
                ginterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        if (Splash_Screen.exit_int == 1) {
                            Splash_Screen.exit_int = 0;
                            Intent intent = new Intent(context, ExitActivity.class);
                            context.startActivity(intent);
                        }
                        // Reuses the static load callback, so the next ad goes through onAdLoaded
                        // again; splashAds is no longer 0 by then, so no activity opens.
                        InterstitialAd.load(context, Splash_Screen.adsModel.getInterstitialKey(), new AdRequest.Builder().build(), interstitialAdLoadCallback);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Example: Facebook errors, then AdMob fails while splashAds is 0, so splashAds
                // becomes 2 and load_data opens one_activity; a failed reload later only clears
                // ads.
                Splash_Screen.ads = false;
                if (Splash_Screen.splashAds == 0) {
                    Splash_Screen.splashAds = 2;
                    load_data();
                }
            }
        };
        InterstitialAd.load(context,Splash_Screen.adsModel.getInterstitialKey(), new AdRequest.Builder().build(), interstitialAdLoadCallback);
    }

    /**
     * Opens one_activity, then, if qureka is non-empty, launches that URI in a Custom Tab with the
     * app's primary toolbar colour, pinned to the Chrome package.
     */
    private void load_data(){

        context.startActivity(new Intent(context, one_activity.class));
        if (!Splash_Screen.adsModel.getQureka().equals("")) {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.addDefaultShareMenuItem();
            builder.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary));
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(context, Uri.parse(Splash_Screen.adsModel.getQureka()));
        }
    }
}
