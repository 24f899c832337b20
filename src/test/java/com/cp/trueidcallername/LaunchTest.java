/*
 * Runs the launch against different answers from the ad-settings server: normal settings, a server
 * with no settings for the app, a port where nothing listens, and no network at all. Each variant
 * moves ApiClient's base URL with pointAt and restores the class's shared server afterwards, so
 * later tests in the class still reach it.
 */
package com.cp.trueidcallername;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.cp.trueidcallername.activitya1.Splash_Screen;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

import adserver.AdSettingsServer;

/** Job 1, the launch, and the paths of the ad-settings answer. */
public class LaunchTest extends AppTestBase {

    @Test
    public void settingsTurnAdsOnAndTheInterstitialChainFallsThroughToTheStartScreen() {
        launch();
        assertTrue(Splash_Screen.res_ads);
        // The settings set the interstitial counter to 3, the value AdRulesTest's cadence trace
        // relies on.
        assertEquals(3, (int) Splash_Screen.adsModel.getCounter());
        // Facebook failed, then AdMob: splash was finished by the failure path.
        assertEquals("admob", Splash_Screen.interstitial_type);
        assertEquals(2, Splash_Screen.splashAds);
        assertFalse(Splash_Screen.ads);
    }

    @Test
    public void unknownPackageIsAnsweredWith404AndTheAppGoesOnWithAdsOff() throws Exception {
        // An empty settings directory leaves the server with nothing for the app's package, so it
        // answers 404.
        HttpServer empty = AdSettingsServer.start(0, Files.createTempDirectory("no-settings"));
        pointAt(empty.getAddress().getPort());
        try {
            launch();
        } finally {
            empty.stop(0);
            pointAt(server.getAddress().getPort());
        }
        assertFalse(Splash_Screen.res_ads);
        // With no settings, adsModel stays null, which is why the ad code checks res_ads before
        // reading it.
        assertNull(Splash_Screen.adsModel);
    }

    @Test
    public void transportFailureToastsAndGoesOnWithAdsOff() throws Exception {
        // Starting and at once stopping a server yields a port nothing listens on, so the request
        // fails in transport and not with a status code.
        HttpServer closed = AdSettingsServer.start(0, Files.createTempDirectory("closed"));
        closed.stop(0);
        pointAt(closed.getAddress().getPort());
        try {
            launch();
        } finally {
            pointAt(server.getAddress().getPort());
        }
        assertEquals("Something went wrong...Please try later!", ShadowToast.getTextOfLatestToast());
        assertFalse(Splash_Screen.res_ads);
    }

    @Test
    public void offlineShowsTheNoInternetDialogAndNoNextScreen() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes NoInternetDialog's check fail and show its alert.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        StartApp.launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No Internet Connection", shadowOf(dialog).getTitle().toString());
        // started() gives null, so the launch started no next screen.
        assertNull(started());
    }
}
