/*
 * Shows the current battery level, status, health, temperature, technology and voltage, refreshed
 * whenever the system broadcasts a battery change. battery_info creates the receiver, onCreate
 * registers it for ACTION_BATTERY_CHANGED, and onDestroy unregisters it, so battery_info must run
 * before registration. Because that broadcast is sticky, registering delivers the latest battery
 * state at once and the views are filled without waiting for a change. onCreate also adds a banner
 * and advances the shared native-ad counter in Splash_Screen, as device_info does.
 */
package com.cp.trueidcallername.m_tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cp.trueidcallername.R;
import com.cp.trueidcallername.activitya1.Splash_Screen;
import com.cp.trueidcallername.utils.CustomNativeAds;
import com.cp.trueidcallername.utils.NoInternetDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class system_info_1 extends AppCompatActivity {
    TextView b_level, b_Status, b_Health, b_temp, b_Tech, b_Voltage,b_Uptime;
    /**
     * Created in battery_info and held here so that onDestroy can unregister the same instance
     * that onCreate registered.
     */
    BroadcastReceiver batteryInfoReceiver;
    CustomNativeAds customNativeAds;
      NoInternetDialog noInternetDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_info1);
         b_level = findViewById(R.id.b_level);
         b_Status = findViewById(R.id.b_Status);
         b_Health = findViewById(R.id.b_Health);
         b_temp = findViewById(R.id.b_temp);
         b_Tech = findViewById(R.id.b_Tech);
        b_Voltage = findViewById(R.id.b_Voltage);
        b_Uptime=findViewById(R.id.b_Uptime);
        customNativeAds = new CustomNativeAds(this);
        noInternetDialog = new NoInternetDialog(this);
        if (noInternetDialog.checkConnection()) {
            if (Splash_Screen.res_ads) {
                bannerad();
                if (Splash_Screen.adsModel.getNativeCounter() == Splash_Screen.native_increment) {
                    Splash_Screen.native_increment = 1;
                    customNativeAds.loadNativeAds();
                } else {
                    Splash_Screen.native_increment++;
                }
            }
        }
        // Must come before registerReceiver: while batteryInfoReceiver is still null, that call
        // would only return the sticky intent and register nothing.
        battery_info();

        registerReceiver(batteryInfoReceiver,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in onCreate; without this, the still-registered
        // receiver would keep the activity and its TextViews reachable after destroy.
        unregisterReceiver(batteryInfoReceiver);
        super.onDestroy();
    }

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

    /* apply battery system info */
    private void battery_info() {
        batteryInfoReceiver=new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Missing extras fall back to 0, so an absent value shows as 0 on screen.
                int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);

                int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
                Bundle extras = intent.getExtras();
                boolean present = extras.getBoolean(BatteryManager.EXTRA_PRESENT);

                // Are we charging / charged?
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
                String technology =  extras.getString(BatteryManager.EXTRA_TECHNOLOGY);
                int temperature =  intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
                int voltage =  intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
                // Values are shown as raw integers. Status and health are BatteryManager
                // constants, temperature is in tenths of a degree Celsius (312 means 31.2 °C) and
                // voltage is in millivolts. String.valueOf prints "null" if no technology string
                // is present.
                b_level.setText(String.valueOf(level));
                b_Status.setText(String.valueOf(status));
                b_Health.setText(String.valueOf(health));
                b_temp.setText(String.valueOf(temperature));
                b_Tech.setText(String.valueOf(technology));
                b_Voltage.setText(String.valueOf(voltage));

            }

        };

    }
}
