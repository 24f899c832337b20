/*
 * Shows a one-column list of five images through Number_adapter, plus four buttons that each open
 * sdm_copass with an index from 0 to 3. When a connection is found and Splash_Screen.res_ads is
 * set, a Facebook native ad is requested at start, with an AdMob native ad as the fallback. A
 * loaded ad is inserted into the same list the adapter draws. Every button shows the loading
 * dialog, sets pos and calls checkAds, which after a delay either shows an interstitial along with
 * the launch or goes through load_data. Static counters in Splash_Screen, shared across screens,
 * decide how often an interstitial appears.
 */
package com.cp.trueidcallername.activitya1;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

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
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.ArrayList;

public class compass_activity extends AppCompatActivity {
    ImageView com_standarde;

    ImageView camera_compass;

    ImageView com_tele;

    ImageView com_night;

    RecyclerView compass_recy;

    /**
     * Holds drawable resource ids and, once a native ad loads, ad objects too; the adapter is
     * built on this same list instance, so inserts here show up after notifyDataSetChanged.
     */
    ArrayList<Object> img_arry=new ArrayList<>();
    NoInternetDialog noInternetDialog;
    Number_adapter allcat_adapter;
    LoadingDialog loadingDialog;
    /**
     * Every click handler sets this to 0 before calling checkAds; the sdm_copass launch in
     * checkAds and load_data only happens while it is 0.
     */
    int pos;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);

        com_standarde = findViewById(R.id.com_standarde);
        camera_compass = findViewById(R.id.camera_compass);
        com_tele = findViewById(R.id.com_tele);
        com_night = findViewById(R.id.com_night);
        compass_recy = findViewById(R.id.compass_recy);

        loadingDialog = new LoadingDialog(this);

        noInternetDialog = new NoInternetDialog(this);
        // The native ad and its loading dialog start only when a connection is found and the
        // remote ad flag allows ads; otherwise the list shows just the images.
        if (noInternetDialog.checkConnection()){
            if (Splash_Screen.res_ads){
                loadingDialog.show();
                native_ad();
            }
        }
        // Static value shared with allcategory_activity; onBackPressed sets it back to 0.
        allcategory_activity.all_cat = 4;
        // Cleared before filling, so the list holds exactly these five images before any ad is
        // inserted.
        img_arry.clear();
        img_arry.add(R.drawable.img_mt);
        img_arry.add(R.drawable.img_sci);
        img_arry.add(R.drawable.img_bi);
        img_arry.add(R.drawable.img_nbp);
        img_arry.add(R.drawable.img_tf);

        com_standarde.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                pos = 0;
                // Codes 5 to 8 map to sdm_copass positions 0 to 3; this button passes 5, which
                // opens position 0.
                checkAds(5);
            }
        });

        camera_compass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                pos = 0;
                checkAds(6);
            }
        });
        
        com_tele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                pos = 0;
                checkAds(7);
            }
        });
        
        com_night.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                pos = 0;
                checkAds(8);
            }
        });
        // The adapter gets the same list the ad callbacks insert into, together with
        // allcategory_activity.bank_name.
        allcat_adapter=new Number_adapter(this,img_arry,allcategory_activity.bank_name);
        compass_recy.setLayoutManager(new GridLayoutManager(compass_activity.this,1));
        compass_recy.setAdapter(allcat_adapter);
    }

    /**
     * Requests a Facebook native ad with the placement id from Splash_Screen.adsModel; only
     * onError moves on to gloadNativeAd, so one request adds at most one of the two ads to the
     * list.
     */
    private void native_ad(){
        com.facebook.ads.NativeAd fb_native = new com.facebook.ads.NativeAd(this, Splash_Screen.adsModel.getFbNative());
        NativeAdListener listener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Fall back to an AdMob native ad
                gloadNativeAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                loadingDialog.dismiss();
                // Inserts the ad at each index divisible by 4 while the list grows: with five
                // images the ad goes in at 0, shifting the images, then again at 4, giving ad,
                // img_mt, img_sci, img_bi, ad, img_nbp, img_tf, and the loop stops at size 7.
                for (int i=0;i<img_arry.size();i++){
                    if ((i%4) == 0){
                        img_arry.add(i,ad);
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
        fb_native.loadAd(fb_native.buildLoadAdConfig().withAdListener(listener).build());
    }
    /**
     * Builds an AdMob native ad loader with the key from adsModel; on success the ad is spread
     * through the list the same way as the Facebook ad, and on failure only the loading dialog is
     * dismissed.
     */
    private void gloadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), Splash_Screen.adsModel.getNativeKey());

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

            @Override
            public void onNativeAdLoaded(NativeAd gNativeAd) {
                loadingDialog.dismiss();
                for (int i=0;i<img_arry.size();i++){
                    if ((i%4) == 0){
                        img_arry.add(i,gNativeAd);
                    }
                }
                allcat_adapter.notifyDataSetChanged();
                // Clears the not-touchable window flag, so the window accepts touches again once
                // the ad is in the list.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            }
        });

        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle Ad Failed to Load
                loadingDialog.dismiss();
            }
        };
        builder.withAdListener(adListener);
        NativeAdOptions adOptions = new NativeAdOptions.Builder().build();
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
    /**
     * Waits 2000 ms, then chooses between an interstitial and a plain launch. With ads on,
     * Splash_Screen.increment counts clicks up to adsModel.getCounter(): when the two are equal an
     * interstitial is shown and the count resets to 1, otherwise the count rises by one and
     * load_data runs. With a counter of 3 and the count at 1, the first two clicks go through
     * load_data and the third shows the ad.
     */
    private void checkAds(int position) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Splash_Screen.res_ads){
                    if (Splash_Screen.adsModel.getCounter() == Splash_Screen.increment){
                        // This reads Splash_Screen.interstitial_type, not adsModel.getAdtype(). If
                        // it matches neither value, nothing is launched and the dialog stays up.
                        if (Splash_Screen.interstitial_type.equals("facebook")){
                            if (CustomInterstitialAds.interstitialAd.isAdLoaded()){
                                // Reset before showing, so the next interstitial waits for another
                                // full count of clicks.
                                Splash_Screen.increment = 1;
                                loadingDialog.dismiss();
                                if (pos == 0){

                                    // The target activity is started first and the interstitial is
                                    // shown right after it.
                                    if (position == 5){
                                        Intent intent = new Intent(compass_activity.this, sdm_copass.class);
                                        intent.putExtra("position",0);
                                        startActivity(intent);
                                    }
                                    else if (position == 6){
                                        Intent intent = new Intent(compass_activity.this, sdm_copass.class);
                                        intent.putExtra("position",1);
                                        startActivity(intent);
                                    }
                                    else if (position == 7){
                                        Intent intent = new Intent(compass_activity.this, sdm_copass.class);
                                        intent.putExtra("position",2);
                                        startActivity(intent);
                                    }
                                    else if (position == 8){
                                        Intent intent = new Intent(compass_activity.this, sdm_copass.class);
                                        intent.putExtra("position",3);
                                        startActivity(intent);
                                    }
                                }
                                CustomInterstitialAds.interstitialAd.show();
                            }
                            else {
                                // While Splash_Screen.ads is set the check repeats with the dialog
                                // still up; each retry waits 1000 ms here plus the 2000 ms that
                                // checkAds posts again, so checks come 3000 ms apart.
                                if (Splash_Screen.ads) {
                                    // Ad still loading: try again shortly
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            checkAds(position);
                                        }
                                    },1000);
                                }
                                else {
                                    // With the ad flag off there is no retry, and the user goes on
                                    // through load_data.
                                    loadingDialog.dismiss();
                                    load_data(position);
                                }
                            }
                        }
                        else if (Splash_Screen.interstitial_type.equals("admob")){
                            // AdMob path: a non-null ginterstitialAd counts as loaded, and the
                            // rest mirrors the Facebook branch.
                            if (CustomInterstitialAds.ginterstitialAd != null){
                                Splash_Screen.increment = 1;
                                loadingDialog.dismiss();
                                if (pos == 0){

                                    if (position == 5){
                                        Intent intent = new Intent(compass_activity.this, sdm_copass.class);
                                        intent.putExtra("position",0);
                                        startActivity(intent);
                                    }
                                    else if (position == 6){
                                        Intent intent = new Intent(compass_activity.this, sdm_copass.class);
                                        intent.putExtra("position",1);
                                        startActivity(intent);
                                    }
                                    else if (position == 7){
                                        Intent intent = new Intent(compass_activity.this, sdm_copass.class);
                                        intent.putExtra("position",2);
                                        startActivity(intent);
                                    }
                                    else if (position == 8){
                                        Intent intent = new Intent(compass_activity.this, sdm_copass.class);
                                        intent.putExtra("position",3);
                                        startActivity(intent);
                                    }
                                }

                                CustomInterstitialAds.ginterstitialAd.show(compass_activity.this);
                            }
                            else {
                                if (Splash_Screen.ads) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            checkAds(position);
                                        }
                                    },1000);
                                }
                                else {
                                    loadingDialog.dismiss();
                                    load_data(position);
                                }
                            }
                        }
                    }
                    else {
                        // Below the threshold: this click is counted and the interstitial is
                        // skipped.
                        Splash_Screen.increment++;
                        loadingDialog.dismiss();
                        load_data(position);
                    }
                }
                else {
                    // Ads disabled: launches directly without load_data, so the Custom Tab there
                    // is not opened either.
                    loadingDialog.dismiss();
                    if (pos == 0){

                        if (position == 5){
                            Intent intent = new Intent(compass_activity.this, sdm_copass.class);
                            intent.putExtra("position",0);
                            startActivity(intent);
                        }
                        else if (position == 6){
                            Intent intent = new Intent(compass_activity.this, sdm_copass.class);
                            intent.putExtra("position",1);
                            startActivity(intent);
                        }
                        else if (position == 7){
                            Intent intent = new Intent(compass_activity.this, sdm_copass.class);
                            intent.putExtra("position",2);
                            startActivity(intent);
                        }
                        else if (position == 8){
                            Intent intent = new Intent(compass_activity.this, sdm_copass.class);
                            intent.putExtra("position",3);
                            startActivity(intent);
                        }
                    }
                }
            }
        },2000);
    }
    /**
     * Opens sdm_copass for codes 5 to 8 while pos is 0, then opens adsModel.getQureka() in a
     * Custom Tab with a share item and the primary-colour toolbar whenever that value is
     * non-empty. Any other code launches no activity but can still open the tab.
     */
    private void load_data(int position) {
        if (pos == 0){

            if (position == 5){
                Intent intent = new Intent(compass_activity.this, sdm_copass.class);
                intent.putExtra("position",0);
                startActivity(intent);
            }
            else if (position == 6){
                Intent intent = new Intent(compass_activity.this, sdm_copass.class);
                intent.putExtra("position",1);
                startActivity(intent);
            }
            else if (position == 7){
                Intent intent = new Intent(compass_activity.this, sdm_copass.class);
                intent.putExtra("position",2);
                startActivity(intent);
            }
            else if (position == 8){
                Intent intent = new Intent(compass_activity.this, sdm_copass.class);
                intent.putExtra("position",3);
                startActivity(intent);
            }
        }
        if (!Splash_Screen.adsModel.getQureka().equals("")){
            CustomTabsIntent.Builder builder =new CustomTabsIntent.Builder();
            builder.addDefaultShareMenuItem();
            builder.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
            CustomTabsIntent customTabsIntent = builder.build();
            // Pins the tab to the Chrome package instead of leaving the choice of browser to the
            // system.
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(this, Uri.parse(Splash_Screen.adsModel.getQureka()));
        }
    }
    @Override
    public void onBackPressed() {
        // Resets the static value set to 4 in onCreate, whichever exit path follows.
        allcategory_activity.all_cat = 0;
        // When number_loc_activity.back is 1 the normal back stack is used; any other value starts
        // allcategory_activity as a new screen instead.
        if (number_loc_activity.back == 1){
            super.onBackPressed();
        }
        else {
            Intent intent = new Intent(compass_activity.this,allcategory_activity.class);
            startActivity(intent);
        }
    }
}
