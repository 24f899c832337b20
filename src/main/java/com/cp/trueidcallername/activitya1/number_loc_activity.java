/*
 * Shows a one-column list of five drawable images, with a native ad mixed in once one loads, and
 * four image buttons that each open a different screen after an ad gate. onCreate fills img_arry
 * and hands it to Number_adapter; native_ad, or its fallback gloadNativeAd, later inserts the
 * loaded ad object into that same list and refreshes the adapter. Each button shows loadingDialog
 * and calls checkAds with a code from 1 to 4. After a delay, checkAds either shows an
 * interstitial, starts the screen directly or goes through load_data. Ad settings and click
 * counters are static fields on Splash_Screen and CustomInterstitialAds, so other screens read and
 * change the same values.
 */
package com.cp.trueidcallername.activitya1;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cp.trueidcallername.R;
import com.cp.trueidcallername.adapter.Number_adapter;
import com.cp.trueidcallername.utils.CustomInterstitialAds;
import com.cp.trueidcallername.utils.LoadingDialog;
import com.cp.trueidcallername.utils.NoInternetDialog;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.ArrayList;

public class number_loc_activity extends AppCompatActivity {

    RecyclerView loc_recy;
    /**
     * Holds Integer drawable ids and, after a native ad loads, ad objects from either network,
     * which is why the element type is Object; the adapter gets this same list instance, so
     * changes appear after notifyDataSetChanged.
     */
    ArrayList<Object> img_arry = new ArrayList<>();
    Number_adapter allcat_adapter;
    ImageView img_nl, img_std, img_isd, img_loc;
    NoInternetDialog noInternetDialog;
    LoadingDialog loadingDialog;
    /**
     * Static, so every instance shares it; when it equals 1 onBackPressed does the normal back
     * action, otherwise it starts allcategory_activity. Nothing in this class sets it.
     */
    public static int back=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_loc);

        loc_recy = findViewById(R.id.loc_recy);
        img_nl = findViewById(R.id.img_nl);
        img_std = findViewById(R.id.img_std);
        img_isd = findViewById(R.id.img_isd);
        img_loc = findViewById(R.id.img_loc);
        loadingDialog = new LoadingDialog(this);

        noInternetDialog = new NoInternetDialog(this);
        // Ads are requested only when connected and when Splash_Screen.res_ads is on; the loading
        // dialog shown here is dismissed later by the native ad success or failure callbacks, not
        // in onCreate.
        if (noInternetDialog.checkConnection()) {
            if (Splash_Screen.res_ads) {
                bannerad();
                loadingDialog.show();
                native_ad();
            }
        }

        // These five drawable ids form the base list the adapter shows; the native ad callbacks
        // insert ad objects among them.
        img_arry.clear();
        img_arry.add(R.drawable.img_mt);
        img_arry.add(R.drawable.img_sci);
        img_arry.add(R.drawable.img_bi);
        img_arry.add(R.drawable.img_nbp);
        img_arry.add(R.drawable.img_com);

        // Codes passed to checkAds map to screens: 1 num_tracker, 2 isd_codes, 3 std_codes, 4
        // location_activity.
        img_nl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.show();
                checkAds(1);
            }
        });

        img_isd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.show();
                checkAds(2);
            }
        });

        img_std.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.show();
                checkAds(3);
            }
        });

        img_loc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.show();
                checkAds(4);
            }
        });

        // One span per row gives a single vertical column; allcategory_activity.bank_name is a
        // static value passed through to the adapter.
        allcat_adapter = new Number_adapter(this, img_arry, allcategory_activity.bank_name);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        loc_recy.setLayoutManager(gridLayoutManager);
        loc_recy.setAdapter(allcat_adapter);
    }

    private void bannerad() {
        if (Splash_Screen.res_ads) {
            // An empty ad type is treated like facebook, so the Facebook banner is the default;
            // any other value adds no banner.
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
     * Tries the Facebook native ad first and falls back to the AdMob loader in gloadNativeAd only
     * from onError, so a Facebook success never starts the AdMob request.
     */
    private void native_ad() {
        final NativeAd nativeAd = new NativeAd(this, Splash_Screen.adsModel.getFbNative());
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                gloadNativeAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                loadingDialog.dismiss();
                // Inserts the ad at each index divisible by 4 while the list grows. With the five
                // base items it inserts at 0 (size 6), skips 1 to 3, inserts at 4 (size 7) and
                // skips 5 and 6, giving ad, mt, sci, bi, ad, nbp, com.
                for (int i = 0; i < img_arry.size(); i++) {
                    if (i % 4 == 0) {
                        img_arry.add(i, nativeAd);
                    }
                }

                allcat_adapter.notifyDataSetChanged();

            }


            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());


    }

    /**
     * AdMob fallback for the native ad. The success listener inserts the ad the same way native_ad
     * does; the failure listener only dismisses the dialog, so the list keeps only the images.
     */
    private void gloadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), Splash_Screen.adsModel.getNativeKey());


        builder.forNativeAd(

                new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {

                        loadingDialog.dismiss();

                        for (int i = 0; i < img_arry.size(); i++) {
                            if (i % 4 == 0) {
                                img_arry.add(i, nativeAd);
                            }
                        }

                        allcat_adapter.notifyDataSetChanged();

                        // Removes FLAG_NOT_TOUCHABLE from the window so it takes touch input.
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    }
                });

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                loadingDialog.dismiss();
            }
        });

        builder.withNativeAdOptions(new NativeAdOptions.Builder().build());

        AdLoader adLoader = builder.build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Waits 2000 ms, then decides how to reach the screen numbered by position; with res_ads off
     * it starts the screen straight away. Otherwise Splash_Screen.increment counts clicks up to
     * adsModel's counter. For example, with counter 3 and increment 1, the first two calls raise
     * increment to 2 and then 3 and go through load_data. The third call matches, shows an
     * interstitial and resets increment to 1.
     */
    private void checkAds(int position) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Splash_Screen.res_ads) {
                    if (Splash_Screen.adsModel.getCounter() == Splash_Screen.increment) {
                        // This reads Splash_Screen.interstitial_type, not adsModel's type used for
                        // banners. If it is neither "facebook" nor "admob", no branch runs and the
                        // dialog stays up.
                        if (Splash_Screen.interstitial_type.equals("facebook")) {
                            // The target screen is started before show() is called, so the ad is
                            // displayed after the new screen has been launched.
                            if (CustomInterstitialAds.interstitialAd.isAdLoaded()) {
                                Splash_Screen.increment = 1;
                                loadingDialog.dismiss();
                                if (position == 1) {
                                    startActivity(new Intent(number_loc_activity.this, num_tracker.class));
                                } else if (position == 2) {
                                    startActivity(new Intent(number_loc_activity.this, isd_codes.class));
                                } else if (position == 3) {
                                    startActivity(new Intent(number_loc_activity.this, std_codes.class));
                                } else if (position == 4) {
                                    startActivity(new Intent(number_loc_activity.this, location_activity.class));
                                }
                                CustomInterstitialAds.interstitialAd.show();
                            } else {
                                // While Splash_Screen.ads is true the check repeats with the
                                // loading dialog still up; each retry re-enters checkAds and waits
                                // its own 2000 ms, so one round takes about 3000 ms. If ads is
                                // false the user goes on without an ad through load_data.
                                if (Splash_Screen.ads) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            checkAds(position);
                                        }
                                    }, 1000);

                                } else {
                                    loadingDialog.dismiss();
                                    load_data(position);
                                }
                            }
                        } else if (Splash_Screen.interstitial_type.equals("admob")) {
                            // For AdMob, a non-null ginterstitialAd is what counts as a ready ad.
                            if (CustomInterstitialAds.ginterstitialAd != null) {
                                Splash_Screen.increment = 1;
                                loadingDialog.dismiss();
                                if (position == 1) {
                                    startActivity(new Intent(number_loc_activity.this, num_tracker.class));
                                } else if (position == 2) {
                                    startActivity(new Intent(number_loc_activity.this, isd_codes.class));
                                } else if (position == 3) {
                                    startActivity(new Intent(number_loc_activity.this, std_codes.class));
                                } else if (position == 4) {
                                    startActivity(new Intent(number_loc_activity.this, location_activity.class));
                                }
                                CustomInterstitialAds.ginterstitialAd.show(number_loc_activity.this);
                            } else {
                                if (Splash_Screen.ads) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            checkAds(position);
                                        }
                                    }, 1000);
                                } else {
                                    loadingDialog.dismiss();
                                    load_data(position);
                                }

                            }
                        }
                    } else {
                        // Clicks below the counter skip the interstitial but still go through
                        // load_data, which may also open the Qureka tab.
                        Splash_Screen.increment = Splash_Screen.increment + 1;
                        loadingDialog.dismiss();
                        load_data(position);

                    }


                } else {

                    loadingDialog.dismiss();
                    if (position == 1) {
                        startActivity(new Intent(number_loc_activity.this, num_tracker.class));
                    } else if (position == 2) {
                        startActivity(new Intent(number_loc_activity.this, isd_codes.class));
                    } else if (position == 3) {
                        startActivity(new Intent(number_loc_activity.this, std_codes.class));
                    } else if (position == 4) {
                        startActivity(new Intent(number_loc_activity.this, location_activity.class));
                    }
                }


            }
        }, 2000);
    }

    /**
     * Starts the screen for position (1 to 4; any other value starts none). Then, if adsModel's
     * Qureka value is non-empty, it opens that value as a URL in a custom tab bound to the Chrome
     * package, with the app's primary color on the toolbar.
     */
    private void load_data(int position) {
        if (position == 1) {
            startActivity(new Intent(this, num_tracker.class));
        } else if (position == 2) {
            startActivity(new Intent(this, isd_codes.class));
        } else if (position == 3) {
            startActivity(new Intent(this, std_codes.class));
        } else if (position == 4) {
            startActivity(new Intent(this, location_activity.class));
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

    /**
     * Resets allcategory_activity.all_cat to 0 on each back press before choosing between the
     * normal back action and starting allcategory_activity.
     */
    @Override
    public void onBackPressed() {
        allcategory_activity.all_cat=0;
        if(back==1){
            super.onBackPressed();
        }else{
            Intent intent=new Intent(this,allcategory_activity.class);
            startActivity(intent);
        }

    }
}
