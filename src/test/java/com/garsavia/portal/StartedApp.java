package com.garsavia.portal;

import com.garsavia.portal.activities.common.NavigationActivity;

import org.junit.After;
import org.junit.Before;

/** Tests that begin on the main screen, after the app's start against the WordPress stand-in. */
public abstract class StartedApp {
    protected NavigationActivity main;

    @Before
    public void startApp() throws Exception {
        StandIn.start();
        main = StandIn.startApp();
    }

    @After
    public void stopStandIn() {
        StandIn.stop();
    }
}
