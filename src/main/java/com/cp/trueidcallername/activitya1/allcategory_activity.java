/*
 * Shows the category icons in a list and, when a connection is up and ads are enabled, adds a
 * banner to the banner container and splices a native ad into that list. onCreate checks
 * connectivity, starts the banner and, behind a loading dialog, the native request. It then fills
 * cat_arry and binds it to Allcat_adapter together with the static bank_name list. The native
 * request tries Facebook first and falls back to Google's AdLoader on error; each final outcome
 * dismisses the dialog.
 */
package com.cp.trueidcallername.activitya1;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cp.trueidcallername.R;
import com.cp.trueidcallername.adapter.Allcat_adapter;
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

import java.util.ArrayList;

/**
 * Single-column grid of category icons with native ads spliced into the list. The other, static
 * lists are shared with bank_activity, which fills bank_arry and bank_name, so their contents
 * outlive any one screen instance.
 */
public class allcategory_activity extends AppCompatActivity {

    RecyclerView cat_recy;
    public ArrayList<Object> cat_arry = new ArrayList<>();
    public static ArrayList<Object> sim_arry = new ArrayList<>();
    public static ArrayList<Object> bank_arry = new ArrayList<>();
    public static ArrayList<Object> bank_name = new ArrayList<>();
    public static ArrayList<Object> sim_name = new ArrayList<>();
    Allcat_adapter allcat_adapter;
    public static int all_cat = 0;
    public static int cat_pos = 0;
    LoadingDialog loadingDialog;
    NoInternetDialog noInternetDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allcategory);

        cat_recy = findViewById(R.id.cat_recy);
        loadingDialog = new LoadingDialog(this);
        noInternetDialog = new NoInternetDialog(this);

        // Without a connection no ad is requested and the loading dialog is never shown, so the
        // list holds icons only.
        if (noInternetDialog.checkConnection()) {
            bannerad();
            if (Splash_Screen.res_ads) {
                loadingDialog.show();
                native_ad();
            }
        }

        // cat_arry belongs to this screen, so a native ad still loading for an earlier instance
        // (e.g. before a rotation) lands in that instance's list and not in this one.
        cat_arry.clear();

        // Drawable resource ids are stored as Integer objects in a List<Object>, so ad objects can
        // later sit in the same list beside them.
        cat_arry.add(R.drawable.img_nl);
        cat_arry.add(R.drawable.img_mt);
        cat_arry.add(R.drawable.img_sci);
        cat_arry.add(R.drawable.img_bi);
        cat_arry.add(R.drawable.img_nbp);
        cat_arry.add(R.drawable.img_tf);
        cat_arry.add(R.drawable.img_com);

        // bank_name is the shared static list; it starts empty and is filled by bank_activity.
        allcat_adapter = new Allcat_adapter(this, cat_arry, bank_name);
        cat_recy.setLayoutManager(new GridLayoutManager(this, 1));
        cat_recy.setAdapter(allcat_adapter);

    }

    private void bannerad() {
        if (Splash_Screen.res_ads) {
            // An empty ad type also picks Facebook; a type matching none of the three strings
            // leaves the banner container empty.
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

    /**
     * The load is asynchronous, and its callbacks use cat_arry and allcat_adapter, which onCreate
     * sets after this call returns.
     */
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
                loadingDialog.dismiss();
                // place the native ad at every fourth position of the list
                for (int i = 0; i < cat_arry.size(); i++) {
                    // With the seven icons, i=0 inserts (size 8), i=4 inserts before the fourth
                    // icon (size 9) and i=8 inserts before the last icon (size 10). The loop stops
                    // at i=10, leaving ads at 0, 4 and 8 with three icons between them; the
                    // growing size() keeps the loop walking past each inserted ad.
                    if (i % 4 == 0) {
                        cat_arry.add(i, ad);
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
                loadingDialog.dismiss();
                // Same placement as the Facebook path: ads at 0, 4 and 8 of ten entries.
                for (int i = 0; i < cat_arry.size(); i++) {
                    if (i % 4 == 0) {
                        cat_arry.add(i, googleNativeAd);
                    }
                }
                allcat_adapter.notifyDataSetChanged();
                // Removes FLAG_NOT_TOUCHABLE from the window, so touches reach it again if that
                // flag had been set.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        });
        com.google.android.gms.ads.AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Neither network delivered an ad, so only the dialog closes and cat_arry keeps
                // its seven icons.
                loadingDialog.dismiss();
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this screen is not finished; one_activity is started on top of
        // it.
        startActivity(new Intent(this, one_activity.class));
    }

}
