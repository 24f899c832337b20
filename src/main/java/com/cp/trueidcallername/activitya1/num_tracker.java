/*
 * Shows the region of the device's last known location as city, state and country, along with the
 * carrier name of the active SIM subscriptions, plus banner and native ads. onCreate binds the
 * text views and runs the ad logic, which depends on connectivity and on Splash_Screen settings.
 * It then calls Current_Address, which picks a last known GPS or network fix, reverse-geocodes one
 * address and fills the views. After that, the carrier text is set only when the phone permissions
 * allow.
 */
package com.cp.trueidcallername.activitya1;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.cp.trueidcallername.R;
import com.cp.trueidcallername.utils.CustomNativeAds;
import com.cp.trueidcallername.utils.LoadingDialog;
import com.cp.trueidcallername.utils.NoInternetDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.List;
import java.util.Locale;

public class num_tracker extends AppCompatActivity {
    String CountryName;
    Location gps_loc;
    Location network_loc;
    Location final_loc;
    /**
     * latitude and longitude start at 0.0 and are overwritten by Current_Address on each call.
     * They stay 0.0 when no last known fix exists.
     */
    double latitude;
    double longitude;
    String city;
    TextView city_1,State_1,country_1,network;
    String state;
    LoadingDialog loadingDialog;

    CustomNativeAds customNativeAds;
    NoInternetDialog noInternetDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_num_tracker);

         network=findViewById(R.id.network);

        city_1 = findViewById(R.id.city_1);
        State_1 = findViewById(R.id.State_1);
        country_1 = findViewById(R.id.country_1);

        loadingDialog = new LoadingDialog(this);
        noInternetDialog = new NoInternetDialog(this);

        customNativeAds = new CustomNativeAds(this);
        if (noInternetDialog.checkConnection()) {
            if (Splash_Screen.res_ads) {
                // The banner is added on every eligible opening. Only the native ad follows the
                // shared counter step below.
                bannerad();
                if (Splash_Screen.adsModel.getNativeCounter() == Splash_Screen.native_increment) {
                    Splash_Screen.native_increment = 1;
                    customNativeAds.loadNativeAds();
                } else {
                    Splash_Screen.native_increment++;
                }
            }
        }

        // Runs before the phone-permission check, so the location views are filled even when
        // onCreate returns early at that check.
        Current_Address();




        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // The three checks are joined with &&, so this returns only when all three permissions are
        // missing; any one granted lets it continue.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        telephonyManager.getLine1Number();

        // show the carrier name of the active subscriptions (Android 6.0 / API 23 and up), which
        // needs the phone-state permission
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            List<SubscriptionInfo> subscriptionInfoList = SubscriptionManager.from(getApplicationContext()).getActiveSubscriptionInfoList();
            if (subscriptionInfoList != null) {
                // Every pass writes the same view, so with two active subscriptions the text ends
                // up as the last entry's carrier name. A null list leaves the text from the
                // layout.
                for (int i = 0; i < subscriptionInfoList.size(); i++) {
                    SubscriptionInfo info = subscriptionInfoList.get(i);
                    network.setText(info.getCarrierName());
                }
            }
        }


    }

    /**
     * The ad type comes from Splash_Screen.adsModel. The facebook value or an empty value adds an
     * Audience Network banner, admob adds an AdMob BANNER, and any other value adds nothing.
     * equals is called on getAdtype directly, so it must not return null.
     */
    private void bannerad() {
        if (Splash_Screen.res_ads) {

            if (Splash_Screen.adsModel.getAdtype().equals("facebook") || Splash_Screen.adsModel.getAdtype().equals("")) {
                com.facebook.ads.AdView bannerAdView = new com.facebook.ads.AdView(this, Splash_Screen.adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                RelativeLayout adContainer = findViewById(R.id.banner);
                adContainer.addView(bannerAdView);
                bannerAdView.loadAd();
            } else if (Splash_Screen.adsModel.getAdtype().equals("admob")) {
                AdView adView = new AdView(this);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(Splash_Screen.adsModel.getBannerKey());
                RelativeLayout adContainer = findViewById(R.id.banner);
                adContainer.addView(adView);
                AdRequest
                        adRequest =
                        new AdRequest.Builder().build();
                adView.loadAd(adRequest);

            }
        }
    }

    /**
     * Reads the last cached fixes without requesting fresh ones, prefers GPS over network, and
     * reverse-geocodes the chosen point into the three text views.
     */
    private void Current_Address() {
        LocationManager locationManager;
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            gps_loc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            network_loc = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //use the last known GPS location if there is one
        if (gps_loc != null) {
            final_loc = gps_loc;
            latitude = final_loc.getLatitude();
            longitude = final_loc.getLongitude();
        }
        //otherwise the last known network location
        else if (network_loc != null) {
            final_loc = network_loc;
            latitude = final_loc.getLatitude();
            longitude = final_loc.getLongitude();
        } else {
            // With no cached fix from either provider, geocoding still runs on the point 0.0, 0.0.
            latitude = 0.0;
            longitude = 0.0;
        }

        //requesting the location permissions
        int permission_code = 1;
        // Issued on every call, after the reads above. The result arrives asynchronously, so this
        // pass uses only the permissions granted before it.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE}, permission_code);
        try {
            //look up the address for the coordinates
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            // Asks for at most one address and reads only the first. The sub-admin area is what
            // fills the city view.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0) {
                CountryName = addresses.get(0).getCountryName();
                state = addresses.get(0).getAdminArea();
                city = addresses.get(0).getSubAdminArea();
                city_1.setText(city);
                State_1.setText(state);
                country_1.setText(CountryName);
            } else {
                // With no match, all three views show Unknown; state and city keep their earlier
                // values.
                CountryName = "Unknown";
                city_1.setText("Unknown");
                State_1.setText(CountryName);
                country_1.setText(CountryName);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
