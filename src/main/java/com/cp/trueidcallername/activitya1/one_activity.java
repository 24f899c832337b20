/*
 * Start screen with a start button, a rate button, a share button and a privacy link, plus banner,
 * app-open and native ads controlled by static fields in Splash_Screen. onCreate requests ads only
 * when connected and res_ads is on, asks PermissionUtils to check permissions and wires the
 * buttons. The start, rate and share buttons show loadingDialog and go through checkAds, which
 * after a delay runs the chosen action with or without an interstitial. Back press opens an exit
 * dialog whose confirm button runs Exit_ads. Exit_ads shows an interstitial and marks
 * Splash_Screen.exit_int when one is ready, and otherwise starts ExitActivity or polls.
 */
package com.cp.trueidcallername.activitya1;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.cp.trueidcallername.R;
import com.cp.trueidcallername.utils.AppOpenManager;
import com.cp.trueidcallername.utils.CustomInterstitialAds;
import com.cp.trueidcallername.utils.CustomNativeAds;
import com.cp.trueidcallername.utils.LoadingDialog;
import com.cp.trueidcallername.utils.NoInternetDialog;
import com.cp.trueidcallername.utils.PermissionUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class one_activity extends AppCompatActivity {

    ImageView ic_btn_appstart;
    LoadingDialog loadingDialog;
    AppOpenManager appOpenManager;
    CustomNativeAds customNativeAds;
    NoInternetDialog noInternetDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one);

        ic_btn_appstart = findViewById(R.id.ic_btn_appstart);
        loadingDialog = new LoadingDialog(this);
        customNativeAds = new CustomNativeAds(this);

        noInternetDialog = new NoInternetDialog(this);
        if (noInternetDialog.checkConnection()) {
            if (Splash_Screen.res_ads) {
                bannerad();
                // openads is a one-shot static flag: the first onCreate with ads on clears it and
                // builds the AppOpenManager, so later instances do not build another.
                if (Splash_Screen.openads) {
                    Splash_Screen.openads = false;
                    appOpenManager = new AppOpenManager(this);

                }
                // native_increment counts visits up to adsModel's native counter. For example,
                // with a counter of 2 and native_increment 1, the first visit raises it to 2
                // without loading. The second visit matches, loads native ads and resets it to 1.
                if (Splash_Screen.adsModel.getNativeCounter() == Splash_Screen.native_increment) {

                    Splash_Screen.native_increment = 1;
                    customNativeAds.loadNativeAds();
                } else {

                    Splash_Screen.native_increment = Splash_Screen.native_increment + 1;
                }

            }
        }


        // The permission check runs on every create, whatever the connection or ad settings.
        PermissionUtils permissionUtils = new PermissionUtils(this);
        permissionUtils.checkPermissionsGranted();
        // Codes for checkAds: 0 opens allcategory_activity, 1 the store page, 2 the share chooser.
        ic_btn_appstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                checkAds(0);
            }
        });

        findViewById(R.id.tar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                checkAds(1);
            }
        });

        findViewById(R.id.app_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                checkAds(2);
            }
        });

        // The privacy link opens a browser view directly, with no loading dialog or ad gate.
        findViewById(R.id.privecy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy-pages.example/privacy-policy.html"));
                startActivity(browserIntent);
            }
        });


    }

    private void bannerad() {
        if (Splash_Screen.res_ads) {
            // An empty ad type falls back to the Facebook banner; any other unknown type adds no
            // banner.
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

    /**
     * Builds a plain-text send intent with the app name as subject and a store link for a package
     * id written out here rather than taken from getPackageName. It shows the intent through a
     * chooser, and any exception is swallowed, so the share then does nothing.
     */
    private void share_app() {
        String share = getString(R.string.app_name);
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, share);
            String shareMessage = "\nLet me recommend you this application\n\n";
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + "com.callerid.trueidcallernameandlocation.calleridlocation" + "\n\n";
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(shareIntent, "choose one"));
        } catch (Exception e) {
        }

    }

    /**
     * Same gate as the other screens: after 2000 ms, if res_ads is on, Splash_Screen.increment is
     * compared with adsModel's counter, and only on a match is an interstitial tried. Below the
     * match, increment goes up by one and load_data runs. The counter is static, so clicks on
     * other screens that use it move it too.
     */
    private void checkAds(int i) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Splash_Screen.res_ads) {
                    if (Splash_Screen.adsModel.getCounter() == Splash_Screen.increment) {
                        if (Splash_Screen.interstitial_type.equals("facebook")) {
                            // The action runs before show(), so the next screen, store page or
                            // chooser is launched first and the ad is displayed right after.
                            if (CustomInterstitialAds.interstitialAd.isAdLoaded()) {
                                Splash_Screen.increment = 1;
                                loadingDialog.dismiss();
                                if (i == 0) {
                                    startActivity(new Intent(one_activity.this, allcategory_activity.class));
                                } else if (i == 1) {
                                    launchMarket();
                                } else if (i == 2) {
                                    share_app();
                                }
                                CustomInterstitialAds.interstitialAd.show();
                            } else {
                                // Retries while Splash_Screen.ads is true; each retry re-enters
                                // checkAds and waits its 2000 ms again on top of the 1000 ms here.
                                if (Splash_Screen.ads) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            checkAds(i);
                                        }
                                    }, 1000);

                                } else {
                                    loadingDialog.dismiss();
                                    load_data(i);
                                }
                            }
                        } else if (Splash_Screen.interstitial_type.equals("admob")) {
                            if (CustomInterstitialAds.ginterstitialAd != null) {
                                Splash_Screen.increment = 1;
                                loadingDialog.dismiss();
                                if (i == 0) {
                                    startActivity(new Intent(one_activity.this, allcategory_activity.class));
                                } else if (i == 1) {
                                    launchMarket();
                                } else if (i == 2) {
                                    share_app();
                                }
                                CustomInterstitialAds.ginterstitialAd.show(one_activity.this);
                            } else {
                                if (Splash_Screen.ads) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            checkAds(i);
                                        }
                                    }, 1000);
                                } else {
                                    loadingDialog.dismiss();
                                    load_data(i);
                                }

                            }
                        }
                    } else {
                        Splash_Screen.increment = Splash_Screen.increment + 1;
                        loadingDialog.dismiss();
                        load_data(i);

                    }


                } else {

                    loadingDialog.dismiss();
                    if (i == 0) {
                        startActivity(new Intent(one_activity.this, allcategory_activity.class));
                    } else if (i == 1) {
                        launchMarket();
                    } else if (i == 2) {
                        share_app();
                    }
                }


            }
        }, 2000);
    }

    /**
     * Uses a market: URI for this app's own package; if no app handles it, a toast appears instead
     * of the exception escaping.
     */
    private void launchMarket() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent local = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(local);
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {

        // Exit dialog with a transparent window background; yes dismisses it and runs Exit_ads, no
        // only dismisses it.
        Dialog alertDialog = new Dialog(this);
        alertDialog.setContentView(R.layout.dialog_exit);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alertDialog.findViewById(R.id.yes1).setOnClickListener(v -> {
            alertDialog.dismiss();
            Exit_ads();
        });
        alertDialog.findViewById(R.id.no1).setOnClickListener(v -> alertDialog.dismiss());
        alertDialog.show();

    }

    /**
     * Has no 2000 ms wait and ignores the click counter, so with res_ads on, a loaded interstitial
     * of the configured type is shown on exit whatever increment is. Showing it sets exit_int to 1
     * and starts no screen here. With no ad ready, it polls every 1000 ms while Splash_Screen.ads
     * is true and otherwise starts ExitActivity.
     */
    private void Exit_ads() {
        if (Splash_Screen.res_ads) {

            if (Splash_Screen.interstitial_type.equals("facebook")) {
                if (CustomInterstitialAds.interstitialAd.isAdLoaded()) {
                    Splash_Screen.increment = 1;
                    loadingDialog.dismiss();
                    Splash_Screen.exit_int=1;
                    CustomInterstitialAds.interstitialAd.show();
                } else if (Splash_Screen.ads) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Exit_ads();
                        }
                    }, 1000);
                } else {
                    loadingDialog.dismiss();
                    startActivity(new Intent(this, ExitActivity.class));
                }
            } else if (Splash_Screen.interstitial_type.equals("admob")) {
                if (CustomInterstitialAds.ginterstitialAd != null) {
                    Splash_Screen.increment = 1;
                    loadingDialog.dismiss();
                    Splash_Screen.exit_int=1;
                    CustomInterstitialAds.ginterstitialAd.show(this);
                } else if (Splash_Screen.ads) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Exit_ads();
                        }
                    }, 1000);
                } else {
                    loadingDialog.dismiss();
                    startActivity(new Intent(this, ExitActivity.class));
                }
            }
        } else {
            loadingDialog.dismiss();
            startActivity(new Intent(this, ExitActivity.class));
        }
    }

    /**
     * 0 opens allcategory_activity, 1 the store page and 2 the share chooser. A non-empty Qureka
     * URL then opens in a Chrome custom tab on top.
     */
    private void load_data(int pos) {
        if (pos == 0) {
            startActivity(new Intent(one_activity.this, allcategory_activity.class));

        } else if (pos == 1) {
            launchMarket();
        } else if (pos == 2) {
            share_app();
        }

        if (!Splash_Screen.adsModel.getQureka().equals("")) {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.addDefaultShareMenuItem();
            builder.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(this, Uri.parse(Splash_Screen.adsModel.getQureka()));
        }
    }

}
