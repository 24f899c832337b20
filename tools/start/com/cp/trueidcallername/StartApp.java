package com.cp.trueidcallername;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.cp.trueidcallername.activitya1.Splash_Screen;
import com.cp.trueidcallername.activitya1.one_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * The app's start, with Robolectric as its host: runs the launcher Splash_Screen through the app's
 * own flow until one_activity shows, and prints each screen reached with its visible texts. The
 * ad-settings server is the system property ads.base.url (the README's start command runs the
 * stand-in). Not a test: surefire runs it only when asked by name (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Activity splash = launch();
        print(splash);
        Activity one = follow(one_activity.class, StartApp::print);
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (one == null && dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + texts(dialog.getWindow().getDecorView()));
        }
        if (one == null) {
            throw new AssertionError("one_activity was not reached");
        }
    }

    /** Starts the process's lifecycle (as the manifest's startup provider does) and the launcher. */
    public static Splash_Screen launch() {
        Robolectric.setupContentProvider(InitializationProvider.class);
        return Robolectric.buildActivity(Splash_Screen.class).setup().get();
    }

    /**
     * Runs the main thread (its clock too) and opens each screen that the app starts, until one of
     * the class until shows; gives null when none does within ten seconds.
     */
    public static <T extends Activity> T follow(Class<T> until, Consumer<Activity> onScreen) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                sleep();
                continue;
            }
            Activity screen = open(next);
            onScreen.accept(screen);
            if (until.isInstance(screen)) {
                return until.cast(screen);
            }
        }
        return null;
    }

    /** Opens the screen an intent names, as the system would. */
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static void print(Activity screen) {
        System.out.println(screen.getClass().getSimpleName() + ": " + texts(screen.getWindow().getDecorView()));
    }

    /** The texts a user sees on a view and its children. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
