/*
 * Robolectric tests for the start screen and the exit path: the delayed start, rating, sharing,
 * privacy, the banner, the permission request, the app-open ad manager and the back dialog. The
 * app-open checks rely on state kept in static fields: AppOpenManager.activity,
 * AppOpenManager.appOpenAd and Splash_Screen.openads. What one launch sets there is therefore seen
 * by the next open in the same process.
 */
package com.cp.trueidcallername;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.RelativeLayout;

import com.cp.trueidcallername.activitya1.ExitActivity;
import com.cp.trueidcallername.activitya1.Splash_Screen;
import com.cp.trueidcallername.activitya1.allcategory_activity;
import com.cp.trueidcallername.activitya1.one_activity;
import com.cp.trueidcallername.utils.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Jobs 2 and 3: the start screen and the exit path. */
public class StartScreenTest extends AppTestBase {

    @Test
    public void startOpensTheCategoriesAfterTwoSeconds() {
        one_activity start = launch();
        start.findViewById(R.id.ic_btn_appstart).performClick();
        // 1900 ms stays just under the two seconds, so nothing may have started yet.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1900));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(allcategory_activity.class.getName(), screen(started()));
    }

    @Test
    public void rateOpensTheStorePageOrToastsWithoutAStore() {
        one_activity start = launch();
        Intent store = tap(start, R.id.tar);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());

        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent
        // that no activity resolves, as when no store is installed. The screen then falls back to
        // a toast, and tap returns null.
        shadowOf(app).checkActivities(true);
        assertNull(tap(start, R.id.tar));
        // The toast text starts with a space and is matched exactly.
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareBelowTheInterstitialThresholdOpensTheChooser() {
        Intent chooser = tap(launch(), R.id.app_link);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("choose one", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The share intent sits inside the chooser as EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(
                "https://play.google.com/store/apps/details?id=com.callerid.trueidcallernameandlocation.calleridlocation"));
    }

    @Test
    public void privacyOpensTheBrowser() {
        one_activity start = launch();
        start.findViewById(R.id.privecy).performClick();
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://policy-pages.example/privacy-policy.html", browser.getDataString());
    }

    @Test
    public void startScreenShowsItsBannerAsksPermissionsAndOpensTheAppOpenManagerOncePerProcess() {
        one_activity start = launch();
        assertEquals(1, ((RelativeLayout) start.findViewById(R.id.banner)).getChildCount());
        // Only containment is checked, so the request may ask for more permissions than these
        // five.
        assertTrue(Arrays.asList(shadowOf(start).getLastRequestedPermission().requestedPermissions).containsAll(Arrays.asList(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_SMS)));
        // The static AppOpenManager.activity points at the first start screen.
        assertSame(start, AppOpenManager.activity);
        // The app-open ad answered no fill, which closes its loading dialog.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));

        // A second start screen in the same process must leave that reference on the first one and
        // openads false.
        open(one_activity.class);
        assertSame(start, AppOpenManager.activity);
        assertEquals(false, Splash_Screen.openads);

        // An app-open ad that fails to show is dropped, so the next foreground loads a new one.
        AppOpenManager.appOpenAd = new AppOpenAd() {
            @Override
            public void show(Activity activity, FullScreenContentCallback callback) {
                // This fails at once and synchronously, so showAdIfAvailable sees the failure
                // before it returns.
                callback.onAdFailedToShowFullScreenContent(new AdError(0, "not shown"));
            }
        };
        new AppOpenManager(start).showAdIfAvailable();
        assertNull(AppOpenManager.appOpenAd);
    }

    @Test
    public void backAsksToExitNoClosesTheDialogAndYesEndsTheApp() {
        one_activity start = launch();
        start.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // "No" closes the dialog and starts nothing.
        exit.findViewById(R.id.no1).performClick();
        assertTrue(!exit.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());

        start.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes1).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), screen(next));
        // ExitActivity is expected to finish itself as soon as it is opened.
        assertTrue(StartApp.open(next).isFinishing());
        assertNotNull(start);
    }
}
