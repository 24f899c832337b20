/*
 * Shows a compass dial that turns with the device, plus the heading as text. onCreate picks one of
 * four dial images from the "position" extra and gets the sensor service. When the device is
 * online and ads are on, it also adds a banner and advances a shared native-ad counter. onResume
 * and onPause attach and detach this activity as the orientation listener. Each reading then
 * updates the text and animates the dial from its last angle to the new one.
 */
package com.cp.trueidcallername.activitya1;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cp.trueidcallername.R;
import com.cp.trueidcallername.utils.CustomNativeAds;
import com.cp.trueidcallername.utils.NoInternetDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class sdm_copass extends Activity implements SensorEventListener {
    CustomNativeAds customNativeAds;
    /**
     * End angle of the previous rotation, kept so each animation starts where the last one stopped
     * instead of snapping back to zero.
     */
    private float currentDegree = 0f;
    NoInternetDialog noInternetDialog;
    private ImageView image;
    TextView tvHeading;
    private SensorManager mSensorManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sdm_copass);
        // A missing extra gives 0, the first dial; a value outside 0 to 3 matches no branch below
        // and leaves whatever image the layout sets.
        int position = getIntent().getIntExtra("position", 0);
        image = findViewById(R.id.imageViewCompass);
        tvHeading = findViewById(R.id.tvHeading);
        customNativeAds = new CustomNativeAds(this);
        noInternetDialog = new NoInternetDialog(this);
        if (noInternetDialog.checkConnection() && Splash_Screen.res_ads) {
            bannerad();
            // Shared counter across screens: with getNativeCounter() at 3 and native_increment at
            // 1, two opens only step it to 2 and then 3, and the third open loads a native ad and
            // resets it to 1.
            if (Splash_Screen.adsModel.getNativeCounter() == Splash_Screen.native_increment) {
                Splash_Screen.native_increment = 1 ;
                customNativeAds.loadNativeAds();
            } else {
                Splash_Screen.native_increment++;
            }
        }
        if (position == 0) {
            image.setImageResource(R.drawable.img_compass);
        } else if (position == 1) {
            image.setImageResource(R.drawable.img_compass_1);
        } else if (position == 2) {
            image.setImageResource(R.drawable.img_compass_2);
        } else if (position == 3) {
            image.setImageResource(R.drawable.img_compass_3);
        }


        // Stored here because onResume, which runs after onCreate, registers the listener through
        // this field.
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    private void bannerad() {
        if (Splash_Screen.res_ads) {
            // An empty or "facebook" type adds a com.facebook.ads banner, "admob" adds a Google
            // Mobile Ads banner, and any other type leaves the banner container empty.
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

    @Override
    protected void onResume() {
        super.onResume();
        // for the system's orientation sensor registered listeners
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    protected void onPause() {
        // Pairs with the registration in onResume, so readings only arrive while the screen is in
        // front.
        super.onPause();
        // to stop the listener and save battery
        mSensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        // get the angle around the z-axis rotated
        float degree = Math.round(event.values[0]);

        // For the orientation sensor values[0] is the azimuth in degrees; 123.6 rounds to 124 and,
        // being kept as a float, shows as "Heading: 124.0 degrees".
        tvHeading.setText("Heading: " + Float.toString(degree) + " degrees");

        // create a rotation animation (reverse turn degree degrees)
        RotateAnimation ra = new RotateAnimation(
                currentDegree,
                -degree,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);

        // how long the animation will take place
        ra.setDuration(210);

        // keep the final rotation after the animation ends
        ra.setFillAfter(true);

        // Start the animation
        image.startAnimation(ra);
        // Turning to the negative heading rotates the dial against the device, about its centre,
        // so its north mark stays still; from a stored -90 and a heading of 100 it animates -90 to
        // -100, and -100 becomes the next start.
        currentDegree = -degree;

    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // not in use
    }


}
