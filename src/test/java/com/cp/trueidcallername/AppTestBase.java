package com.cp.trueidcallername;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cp.trueidcallername.activitya1.one_activity;
import com.cp.trueidcallername.utils.ApiClient;
import com.cp.trueidcallername.utils.CustomInterstitialAds;
import com.google.android.gms.ads.AdLoader;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;

import adserver.AdSettingsServer;

/**
 * Runs the app under Robolectric against the stand-in ad-settings server, started on a free
 * loopback port for each test class.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static HttpServer server;
    protected Application app;

    @BeforeClass
    public static void startServer() throws IOException {
        server = AdSettingsServer.start(0, Path.of("stubs/server/settings"));
        pointAt(server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    static void pointAt(int port) {
        System.setProperty(ApiClient.BASE_URL_SETTING, "http://localhost:" + port + "/");
    }

    @Before
    public void setUpApp() {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void clearAds() {
        CustomInterstitialAds.ginterstitialAd = null;
        AdLoader.testAd = null;
    }

    /** Launches the app as a user does and follows it to the start screen. */
    protected one_activity launch() {
        StartApp.launch();
        one_activity start = StartApp.follow(one_activity.class, screen -> { });
        assertNotNull("one_activity not reached", start);
        // Its permission request is the last screen it starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        return start;
    }

    protected <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Taps a view, waits out the cadence's 2 s, and gives the next screen the app started. */
    protected Intent tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return started();
    }

    protected Intent started() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(app).getNextStartedActivity();
    }

    /** With ads on, a list beside its screen's banner is laid out with a height and shows rows. */
    protected static void assertShowsRows(RecyclerView list) {
        assertEquals(1, ((ViewGroup) ((View) list.getParent()).findViewById(R.id.banner)).getChildCount());
        assertTrue(list.getHeight() + " px high", list.getHeight() > 0);
        assertTrue(list.getChildCount() > 0);
    }

    /** The texts of one row of a list, as its adapter binds it. */
    protected static List<String> row(RecyclerView list, int position) {
        return StartApp.texts(bind(list, position).itemView);
    }

    /** Taps one row of a list and gives the screen it leads to. */
    protected Intent tapRow(RecyclerView list, int position) {
        bind(list, position).itemView.performClick();
        return started();
    }

    @SuppressWarnings("unchecked")
    private static RecyclerView.ViewHolder bind(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    protected static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }
}
