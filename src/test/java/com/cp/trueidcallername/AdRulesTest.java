/*
 * Robolectric tests of the ad rules, each starting with launch(), which loads the ad settings into
 * Splash_Screen's statics. The interstitial and native counters are static, so every assertion
 * about them depends on the visits made earlier in the same test. AppTestBase clears the
 * interstitial and the test native ad after each test.
 */
package com.cp.trueidcallername;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cp.trueidcallername.activitya1.Splash_Screen;
import com.cp.trueidcallername.activitya1.allbank_details;
import com.cp.trueidcallername.activitya1.allcategory_activity;
import com.cp.trueidcallername.activitya1.bank_activity;
import com.cp.trueidcallername.activitya1.number_loc_activity;
import com.cp.trueidcallername.activitya1.sim_info_activity;
import com.cp.trueidcallername.activitya1.std_codes;
import com.cp.trueidcallername.m_tools.audio_manager;
import com.cp.trueidcallername.m_tools.device_info;
import com.cp.trueidcallername.m_tools.system_info;
import com.cp.trueidcallername.m_tools.system_info_1;
import com.cp.trueidcallername.utils.CustomInterstitialAds;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collections;

/** The rules the jobs rest on: the interstitial and native cadences, banners, spliced ads, Back. */
public class AdRulesTest extends AppTestBase {

    /**
     * A Google NativeAd that only has a headline; placing it in AdLoader.testAd is what lets the
     * screens' native loads show "Ad: <headline>" in these tests.
     */
    private static NativeAd ad(String headline) {
        return new NativeAd() {
            @Override
            public String getHeadline() {
                return headline;
            }
        };
    }

    @Test
    public void interstitialShowsOnTheCountersTurnAndOtherwiseTheTapOnlyCounts() {
        launch();
        system_info hub = open(system_info.class);
        assertEquals(system_info_1.class.getName(), screen(tap(hub, R.id.img_sy_1)));
        assertEquals(2, Splash_Screen.increment);
        // With qureka empty, a tap starts only the target screen and no extra tab.
        assertNull("no Qureka tab while qureka is empty", shadowOf(app).getNextStartedActivity());
        tap(hub, R.id.img_sy_1);
        assertEquals(3, Splash_Screen.increment);

        boolean[] shown = {false};
        // show only records the call, and no content callback is ever triggered, yet system_info_1
        // still starts.
        CustomInterstitialAds.ginterstitialAd = new InterstitialAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            }

            @Override
            public void show(Activity activity) {
                shown[0] = true;
            }
        };
        assertEquals(system_info_1.class.getName(), screen(tap(hub, R.id.img_sy_1)));
        assertTrue(shown[0]);
        assertEquals(1, Splash_Screen.increment);
    }

    @Test
    public void adsOffOpensDirectlyAndQurekaOpensItsTabOnlyWhenSet() {
        launch();
        system_info hub = open(system_info.class);
        // With ads off the tap opens the screen directly and does not count: increment stays at 1.
        Splash_Screen.res_ads = false;
        assertEquals(system_info_1.class.getName(), screen(tap(hub, R.id.img_sy_1)));
        assertEquals(1, Splash_Screen.increment);

        Splash_Screen.res_ads = true;
        Splash_Screen.adsModel.setQureka("https://quiz.example/play");
        // A set qureka makes the tap start two intents: tap returns the first one, the Chrome tab
        // with the URL as its data, and system_info_1 comes next.
        Intent tab = tap(hub, R.id.img_sy_1);
        assertEquals(system_info_1.class.getName(), screen(shadowOf(app).getNextStartedActivity()));
        assertEquals("com.android.chrome", tab.getPackage());
        assertEquals("https://quiz.example/play", tab.getDataString());
    }

    @Test
    public void nativeAdLoadsOnTheNativeCountersTurnIntoTheScreensContainer() {
        launch();
        // one_activity counted the first visit: native_increment 2 of native_counter 2.
        AdLoader.testAd = ad("Sponsored");
        // started() idles the looper for 2 s so that the asynchronous native load can call back
        // before the container is checked.
        device_info device = open(device_info.class);
        started();
        assertEquals(Collections.singletonList("Ad: Sponsored"), StartApp.texts(device.findViewById(R.id.native_ads)));
        assertEquals(1, Splash_Screen.native_increment);

        // With native_increment 1 against counter 2 there is no load here, only the step to 2.
        audio_manager audio = open(audio_manager.class);
        started();
        assertEquals(0, ((ViewGroup) audio.findViewById(R.id.native_ads)).getChildCount());
        assertEquals(2, Splash_Screen.native_increment);
    }

    @Test
    public void bannerFollowsTheAdType() {
        launch();
        // The loaded settings give a Facebook or empty adtype, so the first banner is Facebook's.
        assertTrue(((RelativeLayout) open(std_codes.class).findViewById(R.id.banner)).getChildAt(0) instanceof com.facebook.ads.AdView);
        Splash_Screen.adsModel.setAdtype("admob");
        assertTrue(((RelativeLayout) open(std_codes.class).findViewById(R.id.banner)).getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        Splash_Screen.adsModel.setAdtype("none");
        assertEquals(0, ((RelativeLayout) open(std_codes.class).findViewById(R.id.banner)).getChildCount());
    }

    @Test
    public void nativeAdsAreSplicedIntoBothListsAndRowsStillOpenTheirBank() {
        launch();
        AdLoader.testAd = ad("Sponsored");
        // In the bank list the ads land at every sixth place, 0 and 6 here.
        RecyclerView banks = open(bank_activity.class).findViewById(R.id.bank_recy);
        started();
        assertEquals(Collections.singletonList("Ad: Sponsored"), row(banks, 0));
        assertEquals(Collections.singletonList("Ad: Sponsored"), row(banks, 6));
        // The splice writes the ad into the static allcategory_activity.bank_name itself, not into
        // a copy kept by the adapter.
        assertSame(AdLoader.testAd, allcategory_activity.bank_name.get(6));
        assertEquals(Arrays.asList("State Bank Of India"), row(banks, 1));
        // Each ad before a bank shifts it by one: "Citi Bank" is at 7 instead of 5, and tapping 7
        // still opens its details, so the row's position maps back to the right bank.
        assertEquals(Arrays.asList("Citi Bank"), row(banks, 7));
        Intent details = tapRow(banks, 7);
        assertEquals(allbank_details.class.getName(), screen(details));
        assertTrue(StartApp.texts(StartApp.open(details).getWindow().getDecorView()).contains("Citi Bank"));
    }

    @Test
    public void aScreenRecreatedWhileItsNativeAdLoadsGetsOnlyItsOwnAds() {
        launch();
        AdLoader.testAd = ad("Sponsored");
        // recreate() leaves the first instance's load pending; the counts show that the ad reaches
        // only the recreated screen, and only once.
        allcategory_activity tiles = Robolectric.buildActivity(allcategory_activity.class).create().recreate().get();
        bank_activity banks = Robolectric.buildActivity(bank_activity.class).create().recreate().get();
        started();
        // One splice each: ads at 0, 4 and 8 of the seven tiles, at every sixth place of the banks.
        assertEquals(10, ((RecyclerView) tiles.findViewById(R.id.cat_recy)).getAdapter().getItemCount());
        assertEquals(53, ((RecyclerView) banks.findViewById(R.id.bank_recy)).getAdapter().getItemCount());
        // Index 1 still holds the first bank, so the list received just one leading ad and not one
        // from each instance.
        assertEquals("State Bank Of India", allcategory_activity.bank_name.get(1));
    }

    @Test
    public void backFromACategoryOpensTheCategoriesUnlessBackIsSet() {
        launch();
        sim_info_activity sims = open(sim_info_activity.class);
        // Opening a category screen sets all_cat to 2; Back sets it to 0 and starts the categories
        // screen without finishing the current one.
        assertEquals(2, allcategory_activity.all_cat);
        sims.onBackPressed();
        assertEquals(0, allcategory_activity.all_cat);
        assertEquals(allcategory_activity.class.getName(), screen(shadowOf(app).getNextStartedActivity()));
        assertFalse(sims.isFinishing());

        // back = 1 makes Back just finish; finally restores it because the static would otherwise
        // carry over into later tests.
        number_loc_activity.back = 1;
        try {
            bank_activity banks = open(bank_activity.class);
            banks.onBackPressed();
            assertTrue(banks.isFinishing());
        } finally {
            number_loc_activity.back = 0;
        }
    }
}
