package com.garsavia.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.garsavia.portal.activities.common.NavigationActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void splashSyncsCategoriesThenMainScreenHasOneTabPerCategory() throws Exception {
        StandIn.start();
        NavigationActivity main = StandIn.startApp();
        TabLayout tabs = main.findViewById(R.id.homeTab);
        StandIn.waitFor(() -> tabs.getTabCount() > 0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        assertEquals(Arrays.asList("Academics", "Activities", "Admission News", "Campus Life", "Research"), titles);
    }

    @Test
    public void serverDownStillOpensMainScreen() throws Exception {
        // No server is started, so every request to this loopback address fails, and the main
        // screen must still open.
        StandIn.pointAt("http://127.0.0.1:9/wp-json/wp/v2/");
        NavigationActivity main = StandIn.startApp();
        assertNotNull(main.findViewById(R.id.parent));
        assertFalse(main.isFinishing());
    }
}
