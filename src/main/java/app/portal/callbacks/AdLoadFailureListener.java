package app.portal.callbacks;

import com.google.android.gms.ads.AdListener;

/**
 * Ad load failures are ignored, and no retry or fallback is attempted.
 */
public final class AdLoadFailureListener extends AdListener {

    /**
     * This method is called when an ad request fails to load.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
