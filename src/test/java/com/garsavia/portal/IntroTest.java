/*
 * Checks the first-start flow. With no INTRO_PAGE entry in shared_data, the splash screen opens
 * IntroActivity, whose pager has three pages. Its Next button advances the pager, and on the last
 * page it opens NavigationActivity and finishes the intro. A later splash start goes straight to
 * NavigationActivity. The server is started inside the test and stopped in tearDown.
 */
package com.garsavia.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.garsavia.portal.activities.IntroActivity;
import com.garsavia.portal.activities.SplashActivity;
import com.garsavia.portal.activities.common.NavigationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /**
     * Builds SplashActivity and waits until it has started an activity. It then consumes and
     * returns that intent, so a second call sees only the start made by its own splash.
     */
    private static Intent startedBySplash() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StandIn.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsTheIntroPagesThenTheMainScreenAndLaterStartsSkipThem() throws Exception {
        StandIn.start();
        // Removing the key, committed synchronously, makes this a first start regardless of what
        // earlier runs stored.
        RuntimeEnvironment.getApplication().getSharedPreferences("shared_data", 0).edit().remove("INTRO_PAGE").commit();
        Intent first = startedBySplash();
        assertEquals(IntroActivity.class.getName(), first.getComponent().getClassName());
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, first).setup().get();
        ViewPager pager = intro.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // Waits until the first page's tvTitle exists, because pager pages are created after
        // setup.
        StandIn.waitFor(() -> intro.findViewById(R.id.tvTitle) != null);
        assertEquals("Latest news", ((TextView) intro.findViewById(R.id.tvTitle)).getText().toString());
        // Two clicks move the pager from page 0 to page 2, the last one. The third click, made on
        // the last page, leaves the intro.
        intro.findViewById(R.id.btnIntroNext).performClick();
        intro.findViewById(R.id.btnIntroNext).performClick();
        assertEquals(2, pager.getCurrentItem());
        intro.findViewById(R.id.btnIntroNext).performClick();
        assertEquals(NavigationActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
        assertEquals(NavigationActivity.class.getName(), startedBySplash().getComponent().getClassName());
    }
}
