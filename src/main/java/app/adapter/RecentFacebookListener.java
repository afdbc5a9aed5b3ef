/*
 * Facebook interstitial listener that logs load errors, impressions and clicks, and shows the ad
 * as soon as it finishes loading. The display and dismissal callbacks do nothing beyond their null
 * checks.
 */
package app.adapter;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import org.jetbrains.annotations.NotNull;

public final class RecentFacebookListener implements InterstitialAdListener {

    @NotNull
    public final RecentNewsAdapter.RecentNewsViewHolder holder;

    @Override
    public void onError(@NotNull Ad ad, @NotNull AdError adError) {
        // Every callback throws NullPointerException on a null ad before it does anything else.
        if (ad == null) {
            throw null;
        }
        if (adError == null) {
            throw null;
        }
        // Builds the log line from a fixed prefix and the SDK's error message.
        StringBuilder sb = new StringBuilder();
        sb.append("Interstitial ad failed to load: ");
        sb.append(adError.getErrorMessage());
        Log.e("abc", sb.toString());
    }

    @Override
    public void onLoggingImpression(@NotNull Ad ad) {
        if (ad == null) {
            throw null;
        }
        Log.e("abc", "Interstitial ad impression logged!");
    }

    /**
     * Dismissal needs no handling here, because the adapter opens the post on click whether or not
     * the ad is shown.
     */
    @Override
    public void onInterstitialDismissed(@NotNull Ad ad) {
        if (ad == null) {
            throw null;
        }
    }

    @Override
    public void onInterstitialDisplayed(@NotNull Ad ad) {
        if (ad == null) {
            throw null;
        }
    }

    @Override
    public void onAdLoaded(@NotNull Ad ad) {
        if (ad == null) {
            throw null;
        }
        Log.e("abc", "Interstitial ad is loaded and ready to be displayed!");
        // Shows the ad that loaded, not the holder's newer one.
        ((InterstitialAd) ad).show();
    }

    @Override
    public void onAdClicked(@NotNull Ad ad) {
        if (ad == null) {
            throw null;
        }
        Log.e("abc", "Interstitial ad clicked!");
    }

    public RecentFacebookListener(RecentNewsAdapter.RecentNewsViewHolder recentNewsViewHolder) {
        this.holder = recentNewsViewHolder;
    }
}
