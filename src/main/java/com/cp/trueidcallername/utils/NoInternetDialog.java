/*
 * Reports whether there is a connected active network, and shows a no-internet alert as a side
 * effect whenever there is not.
 */
package com.cp.trueidcallername.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device is online, and shows a no-internet dialog when it is not.
 */
public class NoInternetDialog {

    Context context;

    public NoInternetDialog(Context context) {
        this.context = context;
    }

    public boolean checkConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active; the check treats it as offline.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        // A new alert is built on every offline call, so repeated checks stack dialogs; OK only
        // closes the alert.
        new AlertDialog.Builder(context)
                .setTitle("No Internet Connection")
                .setMessage("Please check your internet connection and try again.")
                .setPositiveButton("OK", null)
                .show();
        return false;
    }
}
