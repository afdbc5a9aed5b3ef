package com.garsavia.portal;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.news.filter.HomeFragment;
import app.news.filter.NewsFilterFragment;
import com.garsavia.portal.activities.SplashActivity;
import com.garsavia.portal.activities.common.NavigationActivity;

import data.network.ApiClient;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.server.WordPressServer;

/** Starts the WordPress stand-in for a test and points the app's base-URL setting at it. */
public final class StandIn {
    /**
     * Static, so one server per test at a time; start replaces it without stopping an earlier one.
     */
    public static WordPressServer server;

    public static String start() throws Exception {
        // The data path is relative to the working directory the tests run in.
        server = new WordPressServer(new File("stubs/data"));
        // Port 0 lets the system choose a free port; the returned URL carries the chosen one.
        String baseUrl = server.start(0);
        pointAt(baseUrl);
        return baseUrl;
    }

    public static void pointAt(String baseUrl) {
        Context context = RuntimeEnvironment.getApplication();
        // INTRO_PAGE: the intro pages were seen, so starts go straight to the main screen.
        context.getSharedPreferences("shared_data", 0).edit().putString("BASE_URL", baseUrl).putBoolean("INTRO_PAGE", true).commit();
        // Cleared after the new URL is stored, so no client kept from an earlier base URL stays
        // set.
        ApiClient.retrofit = null;
    }

    public static void stop() {
        // Does nothing when start was never called, as in a test that only calls pointAt.
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Starts the app at its splash screen and returns the main screen it opens. */
    public static NavigationActivity startApp() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // peek leaves the intent queued so that getNextStartedActivity below can take it. The
        // NavigationActivity is then built from that same intent, extras included.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Assert.assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(NavigationActivity.class, next).setup().get();
    }

    /** Shows the home page's tab at position and returns its NewsFilterFragment. */
    public static NewsFilterFragment tab(NavigationActivity main, int position) throws Exception {
        // Takes the activity's first fragment as the home page; the pager and its adapter may
        // appear only after the main looper runs.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> home.getView().findViewById(R.id.viewPager) != null
                && ((ViewPager) home.getView().findViewById(R.id.viewPager)).getAdapter() != null);
        ViewPager pager = home.getView().findViewById(R.id.viewPager);
        pager.setCurrentItem(position, false);
        waitFor(() -> true);
        // Several NewsFilterFragments may sit in the child manager, so only the resumed one is
        // taken as the tab shown.
        for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
            if (fragment instanceof NewsFilterFragment && fragment.isResumed()) {
                return (NewsFilterFragment) fragment;
            }
        }
        throw new AssertionError("no tab shown at " + position);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // The condition is checked only after an idle, so even an already true one runs the
            // looper once; the 20 ms sleep lets background threads progress.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in 10 s");
    }
}
