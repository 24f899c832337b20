/*
 * Starts the app: it resets the ad counters and flags held in static fields, forces light mode and
 * starts OneSignal push handling. When a connection is present, it posts the package name as a
 * form to the ads endpoint through Retrofit. The parsed AdsModel and the res_ads flag stay in
 * static fields for later screens to read. A missing body or a failed call opens one_activity at
 * once, while a usable response hands over to CustomInterstitialAds to load an interstitial.
 */
package com.cp.trueidcallername.activitya1;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.cp.trueidcallername.R;
import com.cp.trueidcallername.utils.AdsModel;
import com.cp.trueidcallername.utils.ApiClient;
import com.cp.trueidcallername.utils.ApiInterface;
import com.cp.trueidcallername.utils.CustomInterstitialAds;
import com.cp.trueidcallername.utils.NoInternetDialog;
import com.onesignal.OneSignal;

import java.io.UnsupportedEncodingException;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Splash_Screen extends AppCompatActivity {
    /**
     * Holds the server's ad settings for other screens. It stays null until onResponse runs, and
     * is null again after an empty body.
     */
    public static AdsModel adsModel;
    ApiInterface apiInterface;
    NoInternetDialog noInternetDialog;
    public static boolean openads;
    public static boolean ads;
    public static int increment, splashAds;
    public static int native_increment;
    public static boolean res_ads;
    public static int exit_int;
    public static String interstitial_type;
    CustomInterstitialAds customInterstitialAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash__screen);
        // Statics outlive the activity, so each launch resets them here before another screen
        // reads them. native_increment starts at 1 so that a native counter of 1 matches on the
        // first screen.
        splashAds = 0;
        exit_int = 0;
        increment = 1;
        native_increment = 1;
        res_ads = true;
        ads = true;
        openads = true;
        noInternetDialog = new NoInternetDialog(this);
        customInterstitialAds = new CustomInterstitialAds(this);

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        try {
            // If getClient throws, the stack trace is only printed and apiInterface stays null.
            apiInterface = ApiClient.getClient().create(ApiInterface.class);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Without a connection, callAds is skipped and this method starts no further screen.
        if (noInternetDialog.checkConnection()) {
            callAds();
        }
    }

    private void callAds() {
        // The request carries one form field, the app's own package name.
        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("package_name", getApplicationContext().getPackageName())
                .build();
        // Retrofit runs the call in the background and delivers onResponse or onFailure on the
        // main thread, so the callbacks can show toasts and start activities directly.
        apiInterface.getAds(requestBody).enqueue(new Callback<AdsModel>() {
            @Override
            public void onResponse(Call<AdsModel> call, Response<AdsModel> response) {
                // body() is null for a non-2xx response or an empty body, and that case is handled
                // the same as a failure.
                adsModel = response.body();
                if (adsModel == null) {
                    res_ads = false;
                    Intent intent = new Intent(Splash_Screen.this, one_activity.class);
                    startActivity(intent);
                } else {
                    res_ads = true;
                    // This callback starts no activity on this path; any move onward is left to
                    // the interstitial loader.
                    customInterstitialAds.loadInterstitialAds();
                }
            }

            @Override
            public void onFailure(Call<AdsModel> call, Throwable t) {
                res_ads = false;
                Toast.makeText(Splash_Screen.this, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Splash_Screen.this, one_activity.class);
                startActivity(intent);
            }
        });
    }
}
