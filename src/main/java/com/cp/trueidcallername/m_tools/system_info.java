/*
 * Shows two image buttons, each opening a system-information screen (system_info_1 or
 * system_info_2), with an interstitial ad on some taps. A tap shows loadingDialog and calls
 * checkAds, which waits 2 seconds. It then either shows an interstitial and opens the screen, or
 * opens the screen through load_data, which may also launch a custom tab. Whether an ad is tried
 * depends on the static Splash_Screen.increment, compared with adsModel.getCounter(), so its value
 * carries across taps and across activity instances. onCreate also runs the same banner and
 * native-ad counting as device_info.
 */
package com.cp.trueidcallername.m_tools;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.cp.trueidcallername.R;
import com.cp.trueidcallername.activitya1.Splash_Screen;
import com.cp.trueidcallername.utils.CustomInterstitialAds;
import com.cp.trueidcallername.utils.CustomNativeAds;
import com.cp.trueidcallername.utils.LoadingDialog;
import com.cp.trueidcallername.utils.NoInternetDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class system_info extends AppCompatActivity {
    ImageView img_sy_1, img_sy_2;
    CustomNativeAds customNativeAds;
    NoInternetDialog noInternetDialog;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_info);
        img_sy_1 = findViewById(R.id.img_sy_1);
        img_sy_2 = findViewById(R.id.img_sy_2);
        customNativeAds = new CustomNativeAds(this);
        noInternetDialog = new NoInternetDialog(this);
        loadingDialog = new LoadingDialog(this);
        if (noInternetDialog.checkConnection()) {
            if (Splash_Screen.res_ads) {
                bannerad();
                // native_increment is shared static state. Each opening that does not match the
                // counter bumps it by one, and the opening that matches loads native ads and
                // resets it to 1.
                if (Splash_Screen.adsModel.getNativeCounter() == Splash_Screen.native_increment) {
                    Splash_Screen.native_increment = 1;
                    customNativeAds.loadNativeAds();
                } else {
                    Splash_Screen.native_increment++;
                }
            }
        }
        /* first Button */
        img_sy_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays up through checkAds' 2-second delay and is dismissed by
                // whichever branch goes on to open the screen.
                loadingDialog.show();
                checkAds(0);
            }
        });
        /* second Button */
        img_sy_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.show();
                checkAds(1);
            }

        });
    }

    /* show Interstitial Ads */
    private void checkAds(final int pos) {
        // Posts the decision 2000 ms later on the calling thread's Looper, which is the main
        // thread for click listeners, so startActivity and the dialog calls run on the UI thread.
        // pos 0 opens system_info_1 and pos 1 opens system_info_2.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Splash_Screen.res_ads) {
                    // An interstitial is tried only when the shared static increment equals
                    // getCounter(). With a counter of 3, taps 1 and 2 go straight to load_data and
                    // tap 3 tries the ad. Note that the network here comes from
                    // Splash_Screen.interstitial_type, not adsModel.getAdtype().
                    if (Splash_Screen.adsModel.getCounter() == Splash_Screen.increment) {
                        if (Splash_Screen.interstitial_type.equals("facebook")) {
                            // increment is reset to 1 only when an ad is actually shown. With a
                            // counter of 3, the next two taps therefore skip ads again.
                            if (CustomInterstitialAds.interstitialAd.isAdLoaded()) {
                                Splash_Screen.increment = 1;
                                loadingDialog.dismiss();
                                if (pos == 0) {
                                    startActivity(new Intent(system_info.this, system_info_1.class));
                                } else if (pos == 1) {
                                    startActivity(new Intent(system_info.this, system_info_2.class));
                                }
                                // The target screen is started before show(), so the interstitial
                                // appears over the newly opened screen and closing it leaves the
                                // user there.
                                CustomInterstitialAds.interstitialAd.show();
                            } else {
                                // If the ad is not loaded yet and Splash_Screen.ads is true,
                                // checkAds re-runs every 1000 ms with the dialog still showing,
                                // with no retry limit, until the ad loads or ads becomes false. If
                                // ads is false, the tap falls back to load_data without resetting
                                // increment, so the next tap tries an ad again.
                                if (Splash_Screen.ads) {
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            checkAds(pos);
                                        }
                                    }, 1000);
                                } else {
                                    loadingDialog.dismiss();
                                    load_data(pos);
                                }
                            }
                        } else if (Splash_Screen.interstitial_type.equals("admob")) {
                            // For AdMob, a loaded interstitial is detected by ginterstitialAd
                            // being non-null. The retry and fallback below match the Facebook
                            // branch.
                            if (CustomInterstitialAds.ginterstitialAd != null) {
                                Splash_Screen.increment = 1;
                                loadingDialog.dismiss();
                                if (pos == 0) {
                                    startActivity(new Intent(system_info.this, system_info_1.class));
                                } else if (pos == 1) {
                                    startActivity(new Intent(system_info.this, system_info_2.class));
                                }
                                // show() takes this activity as the host for the full-screen ad.
                                CustomInterstitialAds.ginterstitialAd.show(system_info.this);
                            } else {
                                if (Splash_Screen.ads) {
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            checkAds(pos);
                                        }
                                    }, 1000);
                                } else {
                                    loadingDialog.dismiss();
                                    load_data(pos);
                                }

                            }

                        }
                    } else {
                        // Below the counter, this tap is counted and the screen opens through
                        // load_data, which may also open the getQureka() page.
                        Splash_Screen.increment++;
                        loadingDialog.dismiss();
                        load_data(pos);
                    }
                } else {
                    // With res_ads off, the screen opens directly. load_data is bypassed, so no
                    // custom tab is launched and increment is left unchanged.
                    loadingDialog.dismiss();
                    if (pos == 0) {
                        startActivity(new Intent(system_info.this, system_info_1.class));
                    } else if (pos == 1) {
                        startActivity(new Intent(system_info.this, system_info_2.class));
                    }
                }
            }
        }, 2000);
    }

    /* activity and qureka code */
    private void load_data(int pos) {
        if (pos == 0) {
            startActivity(new Intent(system_info.this, system_info_1.class));
        } else if (pos == 1) {
            startActivity(new Intent(system_info.this, system_info_2.class));
        }
        // A non-empty getQureka() string is opened as a URL in a Custom Tab after the target
        // screen is started, so the tab lands on top of that screen. setPackage pins the tab to
        // Chrome, which must be installed for launchUrl to resolve.
        if (!Splash_Screen.adsModel.getQureka().equals("")) {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.addDefaultShareMenuItem();
            builder.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(system_info.this, Uri.parse(Splash_Screen.adsModel.getQureka()));
        }
    }

    /* show banner Ads */
    private void bannerad() {
        if (Splash_Screen.res_ads) {
            if (Splash_Screen.adsModel.getAdtype().equals("facebook") || Splash_Screen.adsModel.getAdtype().equals("")) {
                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, Splash_Screen.adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                RelativeLayout adContainer = findViewById(R.id.banner);
                adContainer.addView(adView);
                adView.loadAd();

            } else if (Splash_Screen.adsModel.getAdtype().equals("admob")) {
                AdView adView = new AdView(this);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(Splash_Screen.adsModel.getBannerKey());
                RelativeLayout adContainer = findViewById(R.id.banner);
                adContainer.addView(adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }
        }
    }
}
