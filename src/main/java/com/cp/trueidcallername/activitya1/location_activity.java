/*
 * Shows the device's latitude and longitude, plus the city, state and country found for a last
 * known position. The coordinate text comes from GetCurrentGPSLocation. The address comes from
 * LocationManager's last known GPS or network fix, which is passed to Geocoder. When a connection
 * is found and ads are enabled, a banner is added, and a native ad loads once every
 * getNativeCounter() visits, counted through the shared Splash_Screen.native_increment.
 */
package com.cp.trueidcallername.activitya1;

import android.Manifest.permission;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.cp.trueidcallername.R;
import com.cp.trueidcallername.utils.CustomNativeAds;
import com.cp.trueidcallername.utils.NoInternetDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.List;
import java.util.Locale;

public class location_activity extends AppCompatActivity
{
    TextView lat,longi;
    CustomNativeAds customNativeAds;
    /**
     * Filled only by Current_Address; Current_location works with its own local copies.
     */
    double latitude,longitude;
    Location gps_loc=null,network_loc=null,final_loc=null;
    String CountryName,city,state;
    String  latitude_text,longitude_text;
    TextView c_city,c_state,c_country;
    NoInternetDialog noInternetDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);

        lat = findViewById(R.id.lat_lat);
        longi = findViewById(R.id.longi_longi);
        customNativeAds=new CustomNativeAds(this);
        noInternetDialog = new NoInternetDialog(this);
        if (noInternetDialog.checkConnection()){
            if (Splash_Screen.res_ads){
                bannerad();
                // With a native counter of 3 and the count at 1, two visits only raise the count,
                // and the third loads the ad and resets the count to 1.
                if (Splash_Screen.adsModel.getNativeCounter() == Splash_Screen.native_increment){
                    Splash_Screen.native_increment = 1;
                    customNativeAds.loadNativeAds();
                }
                else {
                    Splash_Screen.native_increment++;
                }
            }
        }
        c_city = findViewById(R.id.c_city);
        c_state = findViewById(R.id.c_state);
        c_country = findViewById(R.id.c_country);
        // Current_location fills the coordinate views first; Current_Address then fills the
        // address views on its own.
        Current_location();
        Current_Address();

    }
    /**
     * An ad type of facebook, or an empty one, selects a Facebook 50-dp banner; admob selects an
     * AdMob banner; any other value adds nothing. Both kinds go into the banner container.
     */
    private void bannerad() {
        if (Splash_Screen.res_ads){
            if (Splash_Screen.adsModel.getAdtype().equals("facebook") || Splash_Screen.adsModel.getAdtype().equals("")){
                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, Splash_Screen.adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                RelativeLayout adContainer = findViewById(R.id.banner);
                adContainer.addView(adView);
                adView.loadAd();
            }else if (Splash_Screen.adsModel.getAdtype().equals("admob")){
                AdView mAdView = new AdView(this);
                mAdView.setAdSize(AdSize.BANNER);
                mAdView.setAdUnitId(Splash_Screen.adsModel.getBannerKey());
                RelativeLayout adContainer = findViewById(R.id.banner);
                adContainer.addView(mAdView);
                AdRequest adRequest =new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }
        }
    }

    private void Current_Address()
    {
        Geocoder geocoder;
        List<Address> addresses = null;
        LocationManager locationManager = (LocationManager)this.getSystemService(LOCATION_SERVICE);

        // Returns early only when all three permissions are missing; holding any one of them lets
        // the method go on.
        if (ActivityCompat.checkSelfPermission(this, permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this,
                                                      permission
                                                              .ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this,
                                                      permission.ACCESS_NETWORK_STATE) !=
                PackageManager.PERMISSION_GRANTED)
        {
            return;
        }

        try
        {
            // Each call can return null when the provider has no cached fix; an exception is
            // printed and leaves both fields as they were.
            gps_loc = locationManager.getLastKnownLocation(locationManager.GPS_PROVIDER);
            network_loc =
                    locationManager.getLastKnownLocation(locationManager.NETWORK_PROVIDER);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // GPS is preferred over network; with neither, the position falls back to 0.0, 0.0, and
        // the Geocoder is asked about that point.
        if (gps_loc != null)
        {
            final_loc = gps_loc;
            latitude = final_loc.getLatitude();
            longitude = final_loc.getLongitude();
        }
        else if (network_loc != null)
        {
            final_loc = network_loc;
            latitude = final_loc.getLatitude();
            longitude = final_loc.getLongitude();
        }
        else
        {
            latitude = 0.0;
            longitude = 0.0;
        }

        // The permission request is made only after the read attempt, using request code 1.
        ActivityCompat.requestPermissions(this, new String[] {permission.ACCESS_FINE_LOCATION,
                permission.ACCESS_COARSE_LOCATION,
                permission.ACCESS_NETWORK_STATE}, 1);

        try
        {
            geocoder = new Geocoder(this, Locale.getDefault());
            // Asks for at most one address; its sub-admin area is shown as the city and its admin
            // area as the state.
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0)
            {
                CountryName = addresses.get(0).getCountryName();
                state = addresses.get(0).getAdminArea();
                city = addresses.get(0).getSubAdminArea();

                c_city.setText(city);
                c_state.setText(state);
                c_country.setText(CountryName);


            }
            else
            {
                // When no address comes back, all three views show Unknown.
                CountryName = "Unknown";
                c_city.setText("Unknown");
                c_state.setText(CountryName);
                c_country.setText(CountryName);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Reads the position from GetCurrentGPSLocation, writes it to the two views and keeps the same
     * text in latitude_text and longitude_text; when the helper reports no location, its settings
     * prompt is shown instead.
     */
    private void Current_location()
    {
        GetCurrentGPSLocation gpsLocation=new GetCurrentGPSLocation(this);
        if (gpsLocation.canGetLocation())
        {
            double latitude=gpsLocation.getLatitude();
            double longitude=gpsLocation.getLongitude();

            lat.setText(String.valueOf(latitude));
            longi.setText(String.valueOf(longitude));

            latitude_text = lat.getText().toString();
            longitude_text = longi.getText().toString();
        }else
        {
            gpsLocation.showSettingsAlert();
        }
    }
}
