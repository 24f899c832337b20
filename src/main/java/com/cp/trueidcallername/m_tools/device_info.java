/*
 * Opens the activity_device_info screen and, when a connection is available and
 * Splash_Screen.res_ads is set, adds a banner and advances a native-ad counter.
 * Splash_Screen.native_increment is static, so the count runs across every screen that performs
 * the same check rather than per screen. With getNativeCounter() at 3 and the increment at 1, the
 * first two openings raise it to 2 and 3, and the third loads native ads and resets it to 1.
 * bannerad picks Facebook for an ad type of "facebook" or empty, AdMob for "admob", and nothing
 * otherwise.
 */
package com.cp.trueidcallername.m_tools;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.cp.trueidcallername.R;
import com.cp.trueidcallername.activitya1.Splash_Screen;
import com.cp.trueidcallername.utils.CustomNativeAds;
import com.cp.trueidcallername.utils.NoInternetDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class device_info extends AppCompatActivity {

    CustomNativeAds customNativeAds;
    NoInternetDialog noInternetDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info);

        customNativeAds=new CustomNativeAds(this);
        noInternetDialog = new NoInternetDialog(this);
        if (noInternetDialog.checkConnection()) {
            if (Splash_Screen.res_ads) {
                bannerad();
                if (Splash_Screen.adsModel.getNativeCounter()==Splash_Screen.native_increment){
                    Splash_Screen.native_increment=1;
                    customNativeAds.loadNativeAds();
                }else {
                    Splash_Screen.native_increment++;
                }
            }
        }
    }
    private void bannerad(){
        if (Splash_Screen.res_ads){
            if (Splash_Screen.adsModel.getAdtype().equals("facebook")||Splash_Screen.adsModel.getAdtype().equals("")){
                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, Splash_Screen.adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                RelativeLayout adContainer = findViewById(R.id.banner);
                adContainer.addView(adView);
                adView.loadAd();

            }else if (Splash_Screen.adsModel.getAdtype().equals("admob")) {
                AdView adView=new AdView(this);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(Splash_Screen.adsModel.getBannerKey());
                RelativeLayout adContainer=findViewById(R.id.banner);
                adContainer.addView(adView);
                AdRequest adRequest=new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }
        }
    }
}
