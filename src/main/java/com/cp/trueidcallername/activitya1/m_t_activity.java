/*
 * Shows a single-column list of drawable items, which may be interleaved with native ads, plus
 * buttons that open the device, audio and system info screens or the network operator settings. Ad
 * behaviour is driven by static state shared with Splash_Screen (res_ads, adsModel, increment,
 * ads, interstitial_type) and by the interstitials held in CustomInterstitialAds. onCreate
 * requests a banner and a native ad only when a connection is present, and the native ad callbacks
 * insert ads into img_arry and refresh the adapter. Three of the buttons go through checkAds,
 * which counts clicks against adsModel.getCounter() and either shows an interstitial over the new
 * screen or falls back to load_data.
 */
package com.cp.trueidcallername.activitya1;

import static com.cp.trueidcallername.activitya1.Splash_Screen.interstitial_type;
import static com.cp.trueidcallername.activitya1.Splash_Screen.ads;
import static com.cp.trueidcallername.activitya1.Splash_Screen.adsModel;
import static com.cp.trueidcallername.activitya1.Splash_Screen.increment;
import static com.cp.trueidcallername.activitya1.Splash_Screen.res_ads;
import static com.cp.trueidcallername.activitya1.number_loc_activity.back;
import static com.cp.trueidcallername.utils.CustomInterstitialAds.ginterstitialAd;
import static com.cp.trueidcallername.utils.CustomInterstitialAds.interstitialAd;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cp.trueidcallername.R;
import com.cp.trueidcallername.adapter.Number_adapter;
import com.cp.trueidcallername.m_tools.audio_manager;
import com.cp.trueidcallername.m_tools.device_info;
import com.cp.trueidcallername.m_tools.system_info;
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

public class m_t_activity extends AppCompatActivity {
    RecyclerView mt_recy;
    ImageView btn_device, btn_audio, btn_system, btn_data;
    Number_adapter allcat_adapter;
    /**
     * Typed as Object because it mixes Integer drawable ids with Facebook or Google native ad
     * objects inserted later by the ad callbacks; the adapter receives this same list instance.
     */
    ArrayList<Object> img_arry = new ArrayList<>();
    NoInternetDialog noInternetDialog;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mt);

        mt_recy = findViewById(R.id.mt_recy);
        btn_device = findViewById(R.id.btn_device);
        btn_data = findViewById(R.id.btn_data);
        btn_audio = findViewById(R.id.btn_audio);
        btn_system = findViewById(R.id.btn_system);

        loadingDialog = new LoadingDialog(this);

        noInternetDialog = new NoInternetDialog(this);

        // Ads are requested only with a connection; the loading dialog is shown just when a native
        // ad is requested, and the native callbacks are what dismiss it.
        if (noInternetDialog.checkConnection()) {
            bannerad();
            if (res_ads) {
                loadingDialog.show();
                native_ad();
            }
        }

        img_arry.add(R.drawable.img_nl);
        img_arry.add(R.drawable.img_sci);
        img_arry.add(R.drawable.img_bi);
        img_arry.add(R.drawable.img_nbp);
        img_arry.add(R.drawable.img_com);

        // Each of the three info buttons keeps the loading dialog up and passes a position code to
        // checkAds: 1 opens device_info, 2 opens audio_manager and 3 opens system_info.
        btn_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                checkAds(1);
            }
        });
        btn_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                checkAds(2);
            }
        });
        btn_system.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                checkAds(3);
            }
        });
        btn_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button skips the ad logic and opens the system network operator settings
                // directly.
                startActivity(new Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS));
            }
        });
        allcat_adapter = new Number_adapter(m_t_activity.this, img_arry, allcategory_activity.bank_name);
        // A span count of 1 makes the grid a single column.
        mt_recy.setLayoutManager(new GridLayoutManager(m_t_activity.this, 1));
        mt_recy.setAdapter(allcat_adapter);

    }

    private void bannerad() {
        if (res_ads) {
            // An empty ad type is treated like "facebook"; any value other than "facebook",
            // "admob" or empty leaves the banner container without a view.
            if (adsModel.getAdtype().equals("facebook") || adsModel.getAdtype().equals("")) {
                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                RelativeLayout adContainer = findViewById(R.id.banner);
                adContainer.addView(adView);
                adView.loadAd();
            } else if (adsModel.getAdtype().equals("admob")) {
                AdView mAdView = new AdView(this);
                mAdView.setAdSize(AdSize.BANNER);
                mAdView.setAdUnitId(adsModel.getBannerKey());
                RelativeLayout adContainer = findViewById(R.id.banner);
                adContainer.addView(mAdView);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }
        }
    }

    /**
     * Tries a Facebook native ad first; its onError hands over to gloadNativeAd, so a Google
     * native request is only made after the Facebook one fails.
     */
    private void native_ad() {
        NativeAd nativeAd = new NativeAd(this, adsModel.getFbNative());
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
                // place the ad at every fourth slot of the list
                for (int ads_pos = 0; ads_pos < img_arry.size(); ads_pos++) {
                    if (ads_pos % 4 == 0) {
                        img_arry.add(ads_pos, ad);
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

    private void gloadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), adsModel.getNativeKey());
        builder.forNativeAd(
                new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {

                    @Override
                    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd gNativeAd) {
                        loadingDialog.dismiss();
                        // Same insertion as the Facebook path, so 5 drawables again become 7 items
                        // with the Google ad at slots 0 and 4.
                        for (int ads_pos = 0; ads_pos < img_arry.size(); ads_pos++) {
                            if (ads_pos % 4 == 0) {
                                img_arry.add(ads_pos, gNativeAd);
                            }
                        }
                        allcat_adapter.notifyDataSetChanged();
                        // 16 = FLAG_NOT_TOUCHABLE: make the window accept touches again
                        m_t_activity.this.getWindow().clearFlags(16);
                    }
                });
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // On failure only the dialog is dismissed, and the list keeps just its drawables.
                loadingDialog.dismiss();
            }
        });

        NativeAdOptions adOptions = new NativeAdOptions.Builder().build();
        builder.withNativeAdOptions(adOptions);
        com.google.android.gms.ads.AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Runs its decision 2000 ms after the click, on a Handler created on the calling thread, while
     * the loading dialog stays visible. The shared increment counts clicks until it equals
     * adsModel.getCounter(); for example, with a counter of 3 and increment at 1, the first click
     * makes it 2, the second makes it 3, and the third shows an interstitial and resets it to 1.
     */
    private void checkAds(int position) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (res_ads) {
                    // Only on the click whose count matches the counter is an interstitial
                    // attempted; every other click takes the increment++ branch below.
                    if (adsModel.getCounter() == increment) {
                        if (interstitial_type.equals("facebook")) {
                            if (interstitialAd.isAdLoaded()) {
                                // The increment is reset only when an ad is actually shown; the
                                // target screen is started first so the interstitial appears over
                                // it.
                                increment = 1;
                                loadingDialog.dismiss();
                                if (position == 1) {
                                    startActivity(new Intent(m_t_activity.this, device_info.class));
                                } else if (position == 2) {
                                    startActivity(new Intent(m_t_activity.this, audio_manager.class));
                                } else if (position == 3) {
                                    startActivity(new Intent(m_t_activity.this, system_info.class));
                                }
                                interstitialAd.show();
                            } else if (ads) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        checkAds(position);
                                    }
                                }, 1000);
                            } else {
                                // With no loaded ad and no pending load, the click still opens its
                                // screen through load_data without resetting the increment.
                                loadingDialog.dismiss();
                                load_data(position);
                            }
                        } else if (interstitial_type.equals("admob")) {
                            // A non-null ginterstitialAd is taken as ready, unlike the Facebook
                            // path, which asks isAdLoaded().
                            if (ginterstitialAd != null) {
                                increment = 1;
                                loadingDialog.dismiss();
                                if (position == 1) {
                                    startActivity(new Intent(m_t_activity.this, device_info.class));
                                } else if (position == 2) {
                                    startActivity(new Intent(m_t_activity.this, audio_manager.class));
                                } else if (position == 3) {
                                    startActivity(new Intent(m_t_activity.this, system_info.class));
                                }
                                ginterstitialAd.show(m_t_activity.this);
                            } else if (ads) {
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
                    } else {
                        increment++;
                        loadingDialog.dismiss();
                        load_data(position);
                    }
                } else {
                    // With ads disabled, the screen opens directly, with no counting and no custom
                    // tab.
                    loadingDialog.dismiss();
                    if (position == 1) {
                        startActivity(new Intent(m_t_activity.this, device_info.class));
                    } else if (position == 2) {
                        startActivity(new Intent(m_t_activity.this, audio_manager.class));
                    } else if (position == 3) {
                        startActivity(new Intent(m_t_activity.this, system_info.class));
                    }
                }
            }
        }, 2000);
    }

    /**
     * Opens the screen for the position code, then, when adsModel.getQureka() is non-empty, also
     * launches that URL in a Chrome custom tab tinted with colorPrimary, which is started after
     * the screen.
     */
    private void load_data(int position) {
        if (position == 1) {
            startActivity(new Intent(m_t_activity.this, device_info.class));
        } else if (position == 2) {
            startActivity(new Intent(m_t_activity.this, audio_manager.class));
        } else if (position == 3) {
            startActivity(new Intent(m_t_activity.this, system_info.class));
        }
        if (!adsModel.getQureka().equals("")) {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.addDefaultShareMenuItem();
            builder.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
            CustomTabsIntent customTabsIntent = builder.build();
            // Setting the package restricts the custom tab to Chrome instead of letting the system
            // choose a browser.
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(m_t_activity.this, Uri.parse(adsModel.getQureka()));
        }
    }

    @Override
    public void onBackPressed() {
        // all_cat is reset before leaving, on either branch.
        allcategory_activity.all_cat = 0;
        // When back equals 1 the normal back behaviour finishes this screen; any other value
        // starts a new allcategory_activity instead, and this activity is not finished.
        if (back == 1) {
            super.onBackPressed();
        } else {
            startActivity(new Intent(m_t_activity.this, allcategory_activity.class));
        }
    }
}
