package app.adapter;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Keeps the object passed in for onAdLoaded(); onAdFailedToLoad(int) only logs the code.
 */
public final class ViewAllAdMobCallback extends AdListener {
    public final InterstitialAd ad;

    @Override
    public void onAdLoaded() {
        ad.show();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("abc", "========Intererror=========" + errorCode);
    }


    public ViewAllAdMobCallback(InterstitialAd ad) {
        this.ad = ad;
    }
}
