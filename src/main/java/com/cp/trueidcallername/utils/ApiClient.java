package com.cp.trueidcallername.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.UnsupportedEncodingException;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of the ad-settings server. Its base URL is a setting, the system
 * property ads.base.url; left unset, it points at the stand-in server on this machine.
 */
public class ApiClient {

    public static final String BASE_URL_SETTING = "ads.base.url";

    public static Retrofit getClient() throws UnsupportedEncodingException {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_SETTING, "http://localhost:8090/"))
                .addConverterFactory(GsonConverterFactory.create())
                // Answers reach the callbacks on the main thread, which they touch (toasts,
                // activities), on every JVM and not only where Retrofit detects Android.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
