package lear.with.boanerges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;

import butterknife.internal.DebouncingOnClickListener;

import configserver.ConfigServer;
import lear.with.boanerges.activty.LauncherActivity;
import lear.with.boanerges.activty.StartActivity;
import lear.with.boanerges.entity.ApiConfig;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Drives the app the way a user does, from the manifest's launcher activity on.
 */
public final class AppFlow {

    /** Starts the app, agrees to the privacy dialog and follows the launch to MainActivity. */
    public static MainActivity toMain() {
        // The launch fetches its config from ApiConfig.baseUrl, so the server listens on that
        // URL's port.
        ConfigServer.start(URI.create(ApiConfig.baseUrl).getPort());
        // Reset before any tap, or clicks left off by an earlier test would be ignored.
        resetClickDebounce();
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The privacy dialog is there only while consent is not yet stored. Otherwise the launch
        // goes on without it.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        LauncherActivity launcher = next(start, LauncherActivity.class);
        return next(launcher, MainActivity.class);
    }

    /** Builds the activity that {@code from} started next, waiting a while for it. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = null;
        // Up to 400 rounds of 50 ms of looper time plus 10 ms of real sleep, for work done off the
        // main thread.
        for (int i = 0; i < 400 && intent == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            intent = shadowOf(from).getNextStartedActivity();
            if (intent == null) sleep();
        }
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Built from the captured intent, so the screen sees the extras it was started with.
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return activity;
    }

    public static void tab(MainActivity main, int index) {
        // Selecting the tab shows its page before any lookup in it.
        main.tabSegment.selectTab(index);
        idle();
    }

    /** Selects a tab, taps a view of its page and builds the screen that opens (after the ad step). */
    public static <T extends Activity> T open(MainActivity main, int tab, Class<? extends Fragment> page, int viewId, Class<T> screen) {
        tab(main, tab);
        // The tap goes through the page's listener and the ad step before the next screen starts.
        fragment(main, page).getView().findViewById(viewId).performClick();
        return next(main, screen);
    }

    public static <T extends Fragment> T fragment(MainActivity main, Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName() + " in MainActivity");
    }

    /** Taps a view and runs what the tap posted (ButterKnife re-enables clicks on the next loop). */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** ButterKnife's click debounce is a static flag that a test ending mid-loop leaves off. */
    private static void resetClickDebounce() {
        try {
            // Private static field of ButterKnife. If it is renamed, this fails with an
            // AssertionError.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        // Runs only tasks due now and does not advance the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
