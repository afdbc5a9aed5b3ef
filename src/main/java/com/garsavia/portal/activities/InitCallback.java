/*
 * Provides one shared Mobile Ads initialization listener whose completion method ignores the
 * status it is given.
 */
package com.garsavia.portal.activities;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitCallback implements OnInitializationCompleteListener {
    public static final InitCallback INSTANCE = new InitCallback();

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }

}
