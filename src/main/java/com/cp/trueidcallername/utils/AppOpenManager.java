/*
 * Shows an AdMob app open ad each time the app process comes to the foreground, with a loading
 * dialog covering the wait. Each ON_START calls showAdIfAvailable, which shows a loaded ad or else
 * calls fetchAd. A successful load calls showAdIfAvailable again, so the new ad shows at once. The
 * ad, the showing flag, the dialog and the activity are static, so the activity and dialog of the
 * latest constructed instance are used by all.
 */
package com.cp.trueidcallername.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.cp.trueidcallername.activitya1.Splash_Screen;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    private static final String LOG_TAG = "AppOpenManager";
    /**
     * Set only once the ad is on screen and cleared on dismiss, so an ON_START while an ad is up
     * goes to fetchAd, which returns because appOpenAd is still set.
     */
    private static boolean isShowingAd = false;
    private static AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Non-null means a loaded ad that has not been shown yet; isAdAvailable checks only this
     * reference, not the ad's age.
     */
    public static AppOpenAd appOpenAd = null;
    public static Activity activity = null;
    public static LoadingDialog loadingDialog = null;
    private long loadTime = 0;

    /**
     * Registering callbacks on the Activity itself needs API 29, hence the version check.
     * addObserver replays events up to the current state, so if the process is already started,
     * onStart runs right away and begins a load; the asynchronous load finishes after the dialog
     * below is shown.
     */
    public AppOpenManager(Activity activity) {
        this.activity = activity;
        loadingDialog = new LoadingDialog(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.activity.registerActivityLifecycleCallbacks(this);
        }
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        loadingDialog.show();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
    }

    /**
     * Example of the first foreground: no ad is held, so fetchAd loads one; onAppOpenAdLoaded
     * stores it and calls back here, and now both checks pass and the ad is shown.
     */
    public void showAdIfAvailable() {
        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            appOpenAd = null;
                            isShowingAd = false;
                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // A failed ad is dropped too, so the next foreground loads a new one.
                            appOpenAd = null;
                            loadingDialog.dismiss();
                        }
                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                            loadingDialog.dismiss();
                        }
                    };

            appOpenAd.show(activity, fullScreenContentCallback);
        } else {
            Log.d(LOG_TAG, "Can not show ad.");
            fetchAd();
        }
    }

    /**
     * Returns without loading while an unshown ad is held, so a loaded ad is never replaced by a
     * new request.
     */
    public void fetchAd() {
        if (isAdAvailable())
        {
            return;
        }
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAppOpenAdLoaded(AppOpenAd ad) {
                    super.onAppOpenAdLoaded(ad);
                    appOpenAd = ad;
                    showAdIfAvailable();
                }

                @Override
                public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAppOpenAdFailedToLoad(loadAdError);
                    loadingDialog.dismiss();
                }

                @Override
                public void onAppOpenAdFailedToLoad(int i) {
                    super.onAppOpenAdFailedToLoad(i);
                    loadingDialog.dismiss();
                }
            };
        AdRequest request = getAdRequest();
        // Reads the unit id from Splash_Screen.adsModel, so that model must be set before the
        // first fetch; orientation is fixed to portrait.
        AppOpenAd.load(
                activity, Splash_Screen.adsModel.getAppOpenAds(), request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public static AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    public static boolean isAdAvailable() {
        return appOpenAd != null;
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {

    }
}
