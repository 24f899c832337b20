/*
 * Lists mobile operators in a one-column grid and opens an operator-specific screen when one is
 * chosen, mixing ads into the list and into navigation. onCreate rebuilds two parallel static
 * lists held by allcategory_activity, one of drawable ids and one of names, and hands both to
 * Number_adapter. When the device is online and ads are on, it asks for a native ad through
 * com.facebook.ads with a Google Mobile Ads fallback; whichever loads is inserted into both lists
 * in step. checkAds waits, checks the shared interstitial counter, and then either shows an
 * interstitial over the chosen screen or opens it through load_data. load_data may also launch a
 * configured link in a custom tab.
 */
package com.cp.trueidcallername.activitya1;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cp.trueidcallername.R;
import com.cp.trueidcallername.adapter.Number_adapter;
import com.cp.trueidcallername.sim_activity.aircell_activity;
import com.cp.trueidcallername.sim_activity.airtel_activity;
import com.cp.trueidcallername.sim_activity.bsnll_activity;
import com.cp.trueidcallername.sim_activity.docomoo_activity;
import com.cp.trueidcallername.sim_activity.ideaa_activity;
import com.cp.trueidcallername.sim_activity.jioo_activity;
import com.cp.trueidcallername.sim_activity.telenorr_activity;
import com.cp.trueidcallername.sim_activity.vodafonee_activity;
import com.cp.trueidcallername.utils.CustomInterstitialAds;
import com.cp.trueidcallername.utils.LoadingDialog;
import com.cp.trueidcallername.utils.NoInternetDialog;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class sim_info_activity extends AppCompatActivity {

    RecyclerView sim_info_recy;
    NoInternetDialog noInternetDialog;
    Number_adapter allcat_adapter;
    /**
     * Shown while a native ad is requested and dismissed once that request succeeds or both
     * sources have failed.
     */
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_info);

        sim_info_recy = findViewById(R.id.sim_info_recy);
        loadingDialog = new LoadingDialog(this);
        noInternetDialog = new NoInternetDialog(this);
        // Static flag set to 2 while this screen is up; onBackPressed puts it back to 0.
        allcategory_activity.all_cat = 2;

        // Both lists are static and shared, so they are emptied first; otherwise reopening the
        // screen would append a second set of operators and keep any ad rows left from the last
        // visit.
        allcategory_activity.sim_arry.clear();
        allcategory_activity.sim_name.clear();

        // Index i of sim_arry and sim_name describes one row, so both orders must match; checkAds
        // and load_data later pick the operator screen by the drawable id at the chosen index.
        allcategory_activity.sim_arry.add(R.drawable.sim_airtel);
        allcategory_activity.sim_arry.add(R.drawable.sim_jio);
        allcategory_activity.sim_arry.add(R.drawable.sim_aricel);
        allcategory_activity.sim_arry.add(R.drawable.sim_idea);
        allcategory_activity.sim_arry.add(R.drawable.sim_voda);
        allcategory_activity.sim_arry.add(R.drawable.sim_telenor);
        allcategory_activity.sim_arry.add(R.drawable.sim_docomo);
        allcategory_activity.sim_arry.add(R.drawable.sim_bsnl);

        allcategory_activity.sim_name.add("Airtel");
        allcategory_activity.sim_name.add("Jio");
        allcategory_activity.sim_name.add("Aircel");
        allcategory_activity.sim_name.add("Idea");
        allcategory_activity.sim_name.add("Vodafone");
        allcategory_activity.sim_name.add("Telenor");
        allcategory_activity.sim_name.add("Tata Docomo");
        allcategory_activity.sim_name.add("Bsnl");

        // Offline, no ad is requested and the loading dialog is never shown; bannerad checks
        // res_ads itself, while the native request is gated here.
        if (noInternetDialog.checkConnection()) {
            bannerad();
            if (Splash_Screen.res_ads) {
                loadingDialog.show();
                native_ad();
            }

        }
        // The adapter gets the shared list objects themselves, so rows inserted later by the ad
        // callbacks appear once notifyDataSetChanged is called.
        allcat_adapter = new Number_adapter(this, allcategory_activity.sim_arry, allcategory_activity.sim_name);
        sim_info_recy.setLayoutManager(new GridLayoutManager(this, 1));
        sim_info_recy.setAdapter(allcat_adapter);
    }

    private void bannerad() {

        if (Splash_Screen.res_ads) {
            // An empty or "facebook" ad type adds a com.facebook.ads banner, "admob" adds a Google
            // Mobile Ads banner, and any other value adds nothing.
            if (Splash_Screen.adsModel.getAdtype().equals("facebook") || Splash_Screen.adsModel.getAdtype().equals("")) {

                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, Splash_Screen.adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                ((RelativeLayout) findViewById(R.id.banner)).addView(adView);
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
     * Tries the com.facebook.ads native unit first; on its error the request falls through to
     * gloadNativeAd, so the loading dialog stays up until one of the two sources settles.
     */
    private void native_ad() {
        NativeAd nativeAd = new NativeAd(this, Splash_Screen.adsModel.getFbNative());
        com.facebook.ads.NativeAdListener nativeAdListener = new com.facebook.ads.NativeAdListener() {
            @Override
            public void onMediaDownloaded(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
                // No dismiss here: the fallback request closes the dialog on its own success or
                // failure.
                gloadNativeAd();
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // A screen already recreated leaves the shared lists to the new one.
                if (isDestroyed()) {
                    return;
                }
                loadingDialog.dismiss();

                // The bound is re-read each pass while ads go in: with the 8 operators, an ad goes
                // in at 0 (size 9), then at 6 (size 10), and the loop ends at 10, leaving ads at
                // rows 0 and 6.
                for (int i = 0; i < allcategory_activity.sim_arry.size(); i++) {
                    if (i % 6 == 0) {
                        allcategory_activity.sim_arry.add(i, ad);
                        // The name list gets the ad's string form at the same index, so both lists
                        // stay the same length and aligned for the adapter.
                        allcategory_activity.sim_name.add(i, String.valueOf(ad));
                    }
                }
                allcat_adapter.notifyDataSetChanged();

            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
            }
        };

        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());

    }

    private void gloadNativeAd() {
        // Uses the Google Mobile Ads native unit key from adsModel, built with the application
        // context.
        AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), Splash_Screen.adsModel.getNativeKey());
        builder.forNativeAd(
                new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd gnativeAd) {
                        // Same guard as the com.facebook.ads path: a destroyed screen leaves the
                        // shared lists alone.
                        if (isDestroyed()) {
                            return;
                        }
                        loadingDialog.dismiss();

                        // Same insertion as the com.facebook.ads path, giving ad rows at 0 and 6
                        // for the eight operators.
                        for (int i = 0; i < allcategory_activity.sim_arry.size(); i++) {
                            if (i % 6 == 0) {
                                allcategory_activity.sim_arry.add(i, gnativeAd);
                                allcategory_activity.sim_name.add(i, String.valueOf(gnativeAd));
                            }
                        }
                        allcat_adapter.notifyDataSetChanged();

                        // Lets the window receive touch events once the ad rows are in place.
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }
                });
        AdLoader adLoader =
                builder.withAdListener(
                        new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // Both sources have failed by now; the dialog closes and the list
                                // keeps only the operators.
                                loadingDialog.dismiss();
                            }
                        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    @Override
    public void onBackPressed() {
        // Clears the static flag set in onCreate before leaving.
        allcategory_activity.all_cat =0;
        // Normal back navigation happens only when number_loc_activity.back is 1; otherwise
        // allcategory_activity is started on top without finishing this screen.
        if (number_loc_activity.back == 1) {
            super.onBackPressed();
        } else {
            startActivity(new Intent(this, allcategory_activity.class));
        }
    }

    /**
     * Decides, two seconds after the call, whether an interstitial goes with opening the operator
     * at position. With ads off the screen opens directly and no link is launched. With ads on, a
     * counter match shows an interstitial if one is ready, or else retries or skips; any other
     * call advances the counter and goes through load_data.
     */
    public void checkAds(int position) {
        // The Handler binds to the calling thread's looper, so the delayed run happens on that
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Splash_Screen.res_ads) {
                    // Shared counter: with getCounter() at 3 and increment at 1, the first two
                    // calls step it to 2 and 3 in the else branch, and the third reaches an
                    // interstitial.
                    if (Splash_Screen.adsModel.getCounter() == Splash_Screen.increment) {

                        // Reads Splash_Screen.interstitial_type here, while bannerad reads
                        // adsModel.getAdtype().
                        if (Splash_Screen.interstitial_type.equals("facebook")) {
                            // On a loaded ad the counter resets to 1 and the operator screen is
                            // started before show(), so the interstitial appears over it.
                            if (CustomInterstitialAds.interstitialAd.isAdLoaded()) {
                                Splash_Screen.increment = 1;
                                loadingDialog.dismiss();

                                // position indexes the shared list, which may hold ad rows; an ad
                                // entry equals no drawable id, so nothing is started for it.
                                if (allcategory_activity.sim_arry.get(position).equals(R.drawable.sim_airtel)) {
                                    startActivity(new Intent(sim_info_activity.this, airtel_activity.class));
                                } else if (allcategory_activity.sim_arry.get(position).equals(R.drawable.sim_jio)) {
                                    startActivity(new Intent(sim_info_activity.this, jioo_activity.class));
                                } else if (allcategory_activity.sim_arry.get(position).equals(R.drawable.sim_aricel)) {
                                    startActivity(new Intent(sim_info_activity.this, aircell_activity.class));
                                } else if (allcategory_activity.sim_arry.get(position).equals(R.drawable.sim_idea)) {
                                    startActivity(new Intent(sim_info_activity.this, ideaa_activity.class));
                                } else if (allcategory_activity.sim_arry.get(position).equals(R.drawable.sim_voda)) {
                                    startActivity(new Intent(sim_info_activity.this, vodafonee_activity.class));
                                } else if (allcategory_activity.sim_arry.get(position).equals(R.drawable.sim_telenor)) {
                                    startActivity(new Intent(sim_info_activity.this, telenorr_activity.class));
                                } else if (allcategory_activity.sim_arry.get(position).equals(R.drawable.sim_docomo)) {
                                    startActivity(new Intent(sim_info_activity.this, docomoo_activity.class));
                                } else if (allcategory_activity.sim_arry.get(position).equals(R.drawable.sim_bsnl)) {
                                    startActivity(new Intent(sim_info_activity.this, bsnll_activity.class));
                                }

                                CustomInterstitialAds.interstitialAd.show();
                            } else if (Splash_Screen.ads) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        checkAds(position);
                                    }
                                }, 1000);
                            } else {
                                // No ready ad and no retry: the dialog closes and load_data opens
                                // the screen and may launch the link.
                                loadingDialog.dismiss();
                                load_data(position);
                            }
                        } else if (Splash_Screen.interstitial_type.equals("admob")) {
                            // A non-null ginterstitialAd counts as ready on this path.
                            if (CustomInterstitialAds.ginterstitialAd != null) {

                                Splash_Screen.increment = 1;
                                loadingDialog.dismiss();

                                if (allcategory_activity.sim_arry.get(position).equals(R.drawable.sim_airtel)) {
                                    startActivity(new Intent(sim_info_activity.this, airtel_activity.class));
                                } else if (allcategory_activity.sim_arry.get(position).equals(R.drawable.sim_jio)) {
                                    startActivity(new Intent(sim_info_activity.this, jioo_activity.class));
                                } else if (allcategory_activity.sim_arry.get(position).equals(R.drawable.sim_aricel)) {
                                    startActivity(new Intent(sim_info_activity.this, aircell_activity.class));
                                } else if (allcategory_activity.sim_arry.get(position).equals(R.drawable.sim_idea)) {
                                    startActivity(new Intent(sim_info_activity.this, ideaa_activity.class));
                                } else if (allcategory_activity.sim_arry.get(position).equals(R.drawable.sim_voda)) {
                                    startActivity(new Intent(sim_info_activity.this, vodafonee_activity.class));
                                } else if (allcategory_activity.sim_arry.get(position).equals(R.drawable.sim_telenor)) {
                                    startActivity(new Intent(sim_info_activity.this, telenorr_activity.class));
                                } else if (allcategory_activity.sim_arry.get(position).equals(R.drawable.sim_docomo)) {
                                    startActivity(new Intent(sim_info_activity.this, docomoo_activity.class));
                                } else if (allcategory_activity.sim_arry.get(position).equals(R.drawable.sim_bsnl)) {
                                    startActivity(new Intent(sim_info_activity.this, bsnll_activity.class));
                                }

                                CustomInterstitialAds.ginterstitialAd.show(sim_info_activity.this);
                            } else if (Splash_Screen.ads) {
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
                        // Counter not reached yet: it is advanced and the screen opens without an
                        // interstitial.
                        Splash_Screen.increment++;
                        loadingDialog.dismiss();
                        load_data(position);
                    }
                } else {
                    // Ads are off, so the operator screen opens directly and load_data's link is
                    // not launched.
                    loadingDialog.dismiss();
                    if (allcategory_activity.sim_arry.get(position).equals(R.drawable.sim_airtel)) {
                        startActivity(new Intent(sim_info_activity.this, airtel_activity.class));
                    } else if (allcategory_activity.sim_arry.get(position).equals(R.drawable.sim_jio)) {
                        startActivity(new Intent(sim_info_activity.this, jioo_activity.class));
                    } else if (allcategory_activity.sim_arry.get(position).equals(R.drawable.sim_aricel)) {
                        startActivity(new Intent(sim_info_activity.this, aircell_activity.class));
                    } else if (allcategory_activity.sim_arry.get(position).equals(R.drawable.sim_idea)) {
                        startActivity(new Intent(sim_info_activity.this, ideaa_activity.class));
                    } else if (allcategory_activity.sim_arry.get(position).equals(R.drawable.sim_voda)) {
                        startActivity(new Intent(sim_info_activity.this, vodafonee_activity.class));
                    } else if (allcategory_activity.sim_arry.get(position).equals(R.drawable.sim_telenor)) {
                        startActivity(new Intent(sim_info_activity.this, telenorr_activity.class));
                    } else if (allcategory_activity.sim_arry.get(position).equals(R.drawable.sim_docomo)) {
                        startActivity(new Intent(sim_info_activity.this, docomoo_activity.class));
                    } else if (allcategory_activity.sim_arry.get(position).equals(R.drawable.sim_bsnl)) {
                        startActivity(new Intent(sim_info_activity.this, bsnll_activity.class));
                    }
                }
            }
        }, 2000);
    }

    /**
     * Opens the operator screen whose drawable id sits at position, then launches
     * adsModel.getQureka() in a custom tab when it is non-empty.
     */
    private void load_data(int position) {
        if (allcategory_activity.sim_arry.get(position).equals(R.drawable.sim_airtel)) {
            startActivity(new Intent(sim_info_activity.this, airtel_activity.class));
        } else if (allcategory_activity.sim_arry.get(position).equals(R.drawable.sim_jio)) {
            startActivity(new Intent(sim_info_activity.this, jioo_activity.class));
        } else if (allcategory_activity.sim_arry.get(position).equals(R.drawable.sim_aricel)) {
            startActivity(new Intent(sim_info_activity.this, aircell_activity.class));
        } else if (allcategory_activity.sim_arry.get(position).equals(R.drawable.sim_idea)) {
            startActivity(new Intent(sim_info_activity.this, ideaa_activity.class));
        } else if (allcategory_activity.sim_arry.get(position).equals(R.drawable.sim_voda)) {
            startActivity(new Intent(sim_info_activity.this, vodafonee_activity.class));
        } else if (allcategory_activity.sim_arry.get(position).equals(R.drawable.sim_telenor)) {
            startActivity(new Intent(sim_info_activity.this, telenorr_activity.class));
        } else if (allcategory_activity.sim_arry.get(position).equals(R.drawable.sim_docomo)) {
            startActivity(new Intent(sim_info_activity.this, docomoo_activity.class));
        } else if (allcategory_activity.sim_arry.get(position).equals(R.drawable.sim_bsnl)) {
            startActivity(new Intent(sim_info_activity.this, bsnll_activity.class));
        }
        // An empty string turns the link off; when set, the tab is started after the operator
        // screen.
        if (!Splash_Screen.adsModel.getQureka().equals("")) {

            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.addDefaultShareMenuItem();
            builder.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
            CustomTabsIntent customTabsIntent = builder.build();
            // Pins the tab to this browser package instead of letting the system pick one.
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(this, Uri.parse(Splash_Screen.adsModel.getQureka()));

        }
    }

}
