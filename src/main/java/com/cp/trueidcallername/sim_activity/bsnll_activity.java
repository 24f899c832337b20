/*
 * Shows a fixed screen from its own layout and adds ads only when the device is online and
 * Splash_Screen.res_ads is set. onCreate sets the layout first, because bannerad looks up
 * R.id.banner in it. The native-ad cadence is the static Splash_Screen.native_increment, which is
 * shared with other screens.
 */
package com.cp.trueidcallername.sim_activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.cp.trueidcallername.R;
import com.cp.trueidcallername.activitya1.Splash_Screen;
import com.cp.trueidcallername.utils.CustomNativeAds;
import com.cp.trueidcallername.utils.LoadingDialog;
import com.cp.trueidcallername.utils.NoInternetDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class bsnll_activity extends AppCompatActivity {
    NoInternetDialog noInternetDialog;
    CustomNativeAds customNativeAds;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bsnll);
        customNativeAds = new CustomNativeAds(bsnll_activity.this);
        noInternetDialog = new NoInternetDialog(bsnll_activity.this);
        loadingDialog = new LoadingDialog(bsnll_activity.this);
        // Offline, neither banner nor native ad is attempted and the counter is not touched.
        if (noInternetDialog.checkConnection()) {
            if (Splash_Screen.res_ads) {
                bannerad();
                // With a counter of 3 and native_increment at 1, two openings raise it to 3. The
                // third opening loads a native ad and resets the count to 1.
                if (Splash_Screen.adsModel.getNativeCounter() == Splash_Screen.native_increment) {
                    Splash_Screen.native_increment = 1;
                    customNativeAds.loadNativeAds();
                } else {
                    Splash_Screen.native_increment++;
                }
            }
        }
    }
    private void bannerad() {
        if (Splash_Screen.res_ads) {
            // An empty ad type takes the Facebook branch like "facebook"; any other value besides
            // "admob" shows no banner.
            if (Splash_Screen.adsModel.getAdtype().equals("facebook")||Splash_Screen.adsModel.getAdtype().equals("")) {
                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(bsnll_activity.this, Splash_Screen.adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                ((RelativeLayout) findViewById(R.id.banner)).addView(adView);
                adView.loadAd();
            } else if (Splash_Screen.adsModel.getAdtype().equals("admob")) {
                AdView mAdView = new AdView(bsnll_activity.this);
                mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                mAdView.setAdUnitId(Splash_Screen.adsModel.getBannerKey());
                ((RelativeLayout) findViewById(R.id.banner)).addView(mAdView);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }
        }
    }
}
