/*
 * Lists 44 bank logos with their names, splices native ads into both lists, and for a given list
 * position decides between an interstitial ad and a direct jump to allbank_details. onCreate
 * refills the static bank_arry and bank_name lists held by allcategory_activity, starts the banner
 * and native requests when a connection is up, then binds both lists to Number_adapter. The native
 * path tries Facebook first and Google's AdLoader on error, inserting each ad at the same index of
 * both lists. checkAds uses Splash_Screen's shared counters to decide when an interstitial is
 * shown, and otherwise routes through load_data, which may also open a Custom Tab.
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
import com.cp.trueidcallername.utils.CustomInterstitialAds;
import com.cp.trueidcallername.utils.LoadingDialog;
import com.cp.trueidcallername.utils.NoInternetDialog;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class bank_activity extends AppCompatActivity {

    RecyclerView bank_recy;
    Number_adapter allcat_adapter;
    LoadingDialog loadingDialog;
    NoInternetDialog noInternetDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank);

        bank_recy = findViewById(R.id.bank_recy);
        loadingDialog = new LoadingDialog(bank_activity.this);
        noInternetDialog = new NoInternetDialog(this);

        // The lists are static and outlive this screen, so they are emptied first; otherwise each
        // new instance would append another 44 logos and names on top of any ads spliced in
        // earlier.
        allcategory_activity.bank_arry.clear();
        allcategory_activity.bank_name.clear();

        // Index i of bank_arry must match the name at index i of bank_name. Both hold 44 entries
        // in the same order, and the ad splicing below keeps them aligned by inserting at the same
        // index in each.
        allcategory_activity.bank_arry.add(R.drawable.b_sbi);
        allcategory_activity.bank_arry.add(R.drawable.b_bob);
        allcategory_activity.bank_arry.add(R.drawable.b_idbi);
        allcategory_activity.bank_arry.add(R.drawable.b_cboi);
        allcategory_activity.bank_arry.add(R.drawable.b_hdfc);
        allcategory_activity.bank_arry.add(R.drawable.b_citi);
        allcategory_activity.bank_arry.add(R.drawable.b_ab);
        allcategory_activity.bank_arry.add(R.drawable.b_kmb);
        allcategory_activity.bank_arry.add(R.drawable.b_yb);
        allcategory_activity.bank_arry.add(R.drawable.b_pnb);
        allcategory_activity.bank_arry.add(R.drawable.b_dena);
        allcategory_activity.bank_arry.add(R.drawable.b_canara);
        allcategory_activity.bank_arry.add(R.drawable.b_boi);
        allcategory_activity.bank_arry.add(R.drawable.b_corporation);
        allcategory_activity.bank_arry.add(R.drawable.b_uboi);
        allcategory_activity.bank_arry.add(R.drawable.b_uco);
        allcategory_activity.bank_arry.add(R.drawable.b_vb);
        allcategory_activity.bank_arry.add(R.drawable.b_sib);
        allcategory_activity.bank_arry.add(R.drawable.b_american);
        allcategory_activity.bank_arry.add(R.drawable.b_hsbc);
        allcategory_activity.bank_arry.add(R.drawable.b_federal);
        allcategory_activity.bank_arry.add(R.drawable.b_iob);
        allcategory_activity.bank_arry.add(R.drawable.b_ing);
        allcategory_activity.bank_arry.add(R.drawable.b_kvb);
        allcategory_activity.bank_arry.add(R.drawable.b_abn);
        allcategory_activity.bank_arry.add(R.drawable.b_allb);
        allcategory_activity.bank_arry.add(R.drawable.b_andhra);
        allcategory_activity.bank_arry.add(R.drawable.b_anz);
        allcategory_activity.bank_arry.add(R.drawable.b_bom);
        allcategory_activity.bank_arry.add(R.drawable.b_baraclays);
        allcategory_activity.bank_arry.add(R.drawable.b_ib);
        allcategory_activity.bank_arry.add(R.drawable.b_bmb);
        allcategory_activity.bank_arry.add(R.drawable.b_pasb);
        allcategory_activity.bank_arry.add(R.drawable.b_cashnet);
        allcategory_activity.bank_arry.add(R.drawable.b_saraswat);
        allcategory_activity.bank_arry.add(R.drawable.b_centurion);
        allcategory_activity.bank_arry.add(R.drawable.b_scb);
        allcategory_activity.bank_arry.add(R.drawable.b_sbobaj);
        allcategory_activity.bank_arry.add(R.drawable.b_db);
        allcategory_activity.bank_arry.add(R.drawable.b_state);
        allcategory_activity.bank_arry.add(R.drawable.b_syndicate);
        allcategory_activity.bank_arry.add(R.drawable.b_dhanlaxmi);
        allcategory_activity.bank_arry.add(R.drawable.b_united);
        allcategory_activity.bank_arry.add(R.drawable.b_kb);

        // Display names, one per logo above; a bank added or removed must change both lists at the
        // same position.
        allcategory_activity.bank_name.add("State Bank Of India");
        allcategory_activity.bank_name.add("Bank Of Baroda");
        allcategory_activity.bank_name.add("IDBI Bank");
        allcategory_activity.bank_name.add("Central Bank Of India");
        allcategory_activity.bank_name.add("HDFC Bank");
        allcategory_activity.bank_name.add("Citi Bank");
        allcategory_activity.bank_name.add("Axis Bank");
        allcategory_activity.bank_name.add("Kotak Mahindra Bank");
        allcategory_activity.bank_name.add("Yash Bank");
        allcategory_activity.bank_name.add("Punjab National Bank");
        allcategory_activity.bank_name.add("Dena Bank");
        allcategory_activity.bank_name.add("Canara Bank");
        allcategory_activity.bank_name.add("Bank Of India");
        allcategory_activity.bank_name.add("Corporation Bank");
        allcategory_activity.bank_name.add("Union Bank Of India");
        allcategory_activity.bank_name.add("UCO Bank");
        allcategory_activity.bank_name.add("Vijaya Bank");
        allcategory_activity.bank_name.add("South Indian Bank");
        allcategory_activity.bank_name.add("American Express");
        allcategory_activity.bank_name.add("HSBC Bank");
        allcategory_activity.bank_name.add("Federal Bank");
        allcategory_activity.bank_name.add("Indian Overseas Bank");
        allcategory_activity.bank_name.add("ING Vysya Bank");
        allcategory_activity.bank_name.add("Karur Vysya Bank");
        allcategory_activity.bank_name.add("ABN Bank");
        allcategory_activity.bank_name.add("Allahabad Bank");
        allcategory_activity.bank_name.add("Andhra Bank");
        allcategory_activity.bank_name.add("ANZ Bank");
        allcategory_activity.bank_name.add("Bank Of Maharashtra");
        allcategory_activity.bank_name.add("Barclays Bank");
        allcategory_activity.bank_name.add("Indian Bank");
        allcategory_activity.bank_name.add("Bharatiya Mhaila Bank");
        allcategory_activity.bank_name.add("Punjab and Sind Bank");
        allcategory_activity.bank_name.add("Cashnet India");
        allcategory_activity.bank_name.add("Saraswat Bank");
        allcategory_activity.bank_name.add("Centurion Bank of Punjab");
        allcategory_activity.bank_name.add("Standrd Chartered Bank");
        allcategory_activity.bank_name.add("State Bank of Bikaner and Jaipur");
        allcategory_activity.bank_name.add("Deutsche Bank");
        allcategory_activity.bank_name.add("State Bank Of Travancore");
        allcategory_activity.bank_name.add("Syndicate Bank");
        allcategory_activity.bank_name.add("Dhanalakshmi Bank");
        allcategory_activity.bank_name.add("United Bank Of India");
        allcategory_activity.bank_name.add("Karnatak Bank");


        // The lists are filled before the native request starts, because its callbacks splice into
        // them. The adapter is built after this block, and the asynchronous callbacks rely on it
        // being set by the time they run.
        if (noInternetDialog.checkConnection()) {
            bannerad();
            if (Splash_Screen.res_ads) {
                loadingDialog.show();
                native_ad();
            }
        }

        allcat_adapter = new Number_adapter(this, allcategory_activity.bank_arry, allcategory_activity.bank_name);
        bank_recy.setLayoutManager(new GridLayoutManager(this, 1));
        bank_recy.setAdapter(allcat_adapter);


    }

    private void bannerad() {
        if (Splash_Screen.res_ads) {
            // Same banner choice as allcategory_activity: an empty ad type counts as Facebook, and
            // an unknown type shows no banner.
            if (Splash_Screen.adsModel.getAdtype().equals("facebook") || Splash_Screen.adsModel.getAdtype().equals("")) {
                final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, Splash_Screen.adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                RelativeLayout adContainer = findViewById(R.id.banner);
                adContainer.addView(adView);
                adView.loadAd();
            } else if (Splash_Screen.adsModel.getAdtype().equals("admob")) {
                AdView mAdView = new AdView(this);
                mAdView.setAdSize(AdSize.BANNER);
                mAdView.setAdUnitId(Splash_Screen.adsModel.getBannerKey());
                RelativeLayout layout = findViewById(R.id.banner);
                layout.addView(mAdView);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }
        }
    }

    private void native_ad() {
        com.facebook.ads.NativeAd fbNativeAd = new com.facebook.ads.NativeAd(this, Splash_Screen.adsModel.getFbNative());
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // On Facebook failure the Google loader takes over, including closing the loading
                // dialog.
                gloadNativeAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // A screen already recreated leaves the shared lists to the new one.
                if (isDestroyed()) {
                    return;
                }
                loadingDialog.dismiss();
                // place the native ad at every sixth position of both lists
                for (int i = 0; i < allcategory_activity.bank_arry.size(); i++) {
                    // With 44 banks, the m-th ad goes in at i = 6m while the size is 44 + m, so
                    // insertion continues while 5m < 44. That gives nine ads at 0, 6, ..., 48 and
                    // 53 entries per list; each ad is followed by five banks except the last,
                    // which is followed by four.
                    if (i % 6 == 0) {
                        // The same ad object goes into bank_name so the pairing by index survives;
                        // the loop bound comes from bank_arry alone.
                        allcategory_activity.bank_arry.add(i, ad);
                        allcategory_activity.bank_name.add(i, ad);
                    }
                }

                // A full refresh, because each insertion shifts every later position.
                allcat_adapter.notifyDataSetChanged();

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        };
        fbNativeAd.loadAd(fbNativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

    }

    private void gloadNativeAd() {
        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(getApplicationContext(), Splash_Screen.adsModel.getNativeKey());
        builder.forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd googleNativeAd) {
                // The same guard as the Facebook path, applied to the Google result.
                if (isDestroyed()) {
                    return;
                }

                loadingDialog.dismiss();
                // Same placement as the Facebook path: nine ads, 53 entries in each list.
                for (int i = 0; i < allcategory_activity.bank_arry.size(); i++) {
                    if (i % 6 == 0) {
                        allcategory_activity.bank_arry.add(i, googleNativeAd);
                        allcategory_activity.bank_name.add(i, googleNativeAd);
                    }
                }
                allcat_adapter.notifyDataSetChanged();
                // Removes FLAG_NOT_TOUCHABLE so touches reach the window again if that flag had
                // been set.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        });
        com.google.android.gms.ads.AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Neither network delivered an ad, so the lists keep their 44 entries and only the
                // dialog closes.
                loadingDialog.dismiss();

            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Every branch runs after a 2000 ms delay. With res_ads off, the details screen opens
     * directly. With ads on, an interstitial is tried only when Splash_Screen.increment equals the
     * ad counter; any other value is incremented and the call goes through load_data. For example,
     * with counter 3 and increment at 1, the first two calls go through load_data (increment
     * becomes 2, then 3) and the third shows an interstitial and resets increment to 1.
     */
    public void checkAds(final int position) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Splash_Screen.res_ads) {
                    // Only an exact match triggers the interstitial branch, and there only the
                    // types "facebook" and "admob" act; any other interstitial_type leads to no
                    // navigation and no dialog dismissal.
                    if (Splash_Screen.adsModel.getCounter() == Splash_Screen.increment) {
                        // This choice is keyed on Splash_Screen.interstitial_type, not on the
                        // adsModel.getAdtype() value the banners use.
                        if (Splash_Screen.interstitial_type.equals("facebook")) {
                            // The details screen is started before the interstitial is shown, and
                            // increment returns to 1 to restart the count.
                            if (CustomInterstitialAds.interstitialAd.isAdLoaded()) {
                                Splash_Screen.increment = 1;
                                loadingDialog.dismiss();
                                Intent intent = new Intent(bank_activity.this, allbank_details.class);
                                intent.putExtra("pos", position);
                                startActivity(intent);
                                CustomInterstitialAds.interstitialAd.show();
                            } else {
                                // While Splash_Screen.ads is true, the check repeats until the ad
                                // loads or ads turns false, without closing the loading dialog.
                                // Each attempt waits 1000 ms here plus the 2000 ms inside
                                // checkAds, about three seconds in all. Once ads is false, the
                                // call falls back to load_data with no interstitial.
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
                            // For AdMob a non-null ginterstitialAd counts as loaded; the rest
                            // mirrors the Facebook branch, including the three-second retry loop.
                            if (CustomInterstitialAds.ginterstitialAd != null) {
                                Splash_Screen.increment = 1;
                                loadingDialog.dismiss();
                                Intent intent = new Intent(bank_activity.this, allbank_details.class);
                                intent.putExtra("pos", position);
                                startActivity(intent);
                                CustomInterstitialAds.ginterstitialAd.show(bank_activity.this);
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
                        // Counts toward the next interstitial; this call is handled without one.
                        Splash_Screen.increment++;
                        loadingDialog.dismiss();
                        load_data(position);
                    }
                } else {
                    // With ads disabled the details screen opens directly, skipping load_data, so
                    // no Custom Tab is opened on this path.
                    loadingDialog.dismiss();
                    Intent intent = new Intent(bank_activity.this, allbank_details.class);
                    intent.putExtra("pos", position);
                    startActivity(intent);
                }
            }
        }, 2000);
    }

    /**
     * Called only from checkAds when no interstitial is shown. Starts the details screen with the
     * position under "pos". Then, if getQureka() returns a non-empty string, it opens that string
     * as a URL in a Custom Tab launched after the details screen.
     */
    private void load_data(int pos) {
        Intent intent = new Intent(this, allbank_details.class);
        intent.putExtra("pos", pos);
        startActivity(intent);
        if (!Splash_Screen.adsModel.getQureka().equals("")) {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
            builder.addDefaultShareMenuItem();
            CustomTabsIntent customTabsIntent = builder.build();
            // The tab intent is bound to the Chrome package, so the URL opens there and not in
            // another browser.
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(this, Uri.parse(Splash_Screen.adsModel.getQureka()));
        }
    }

    @Override
    public void onBackPressed() {
        // Clears allcategory_activity's static all_cat flag before leaving.
        allcategory_activity.all_cat = 0;
        // When number_loc_activity.back is 1 the default back handling finishes this screen;
        // otherwise a new allcategory_activity is started and this one is not finished.
        if (number_loc_activity.back == 1) {
            super.onBackPressed();
        } else {
            startActivity(new Intent(this, allcategory_activity.class));
        }
    }
}
