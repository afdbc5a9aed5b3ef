/*
 * Fills a grid ad row once its native ad has loaded, or hides the row if loading fails. The
 * listener is tied to one AdViewHolder and the NativeAd loaded for it. On success it copies the
 * ad's texts into the holder, installs the ad options view, registers the clickable views and
 * marks the holder ready.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import org.jetbrains.annotations.NotNull;

public final class GridAdListener implements NativeAdListener {
    public final NativeAdAdapter.AdViewHolder holder;
    public final NativeAd nativeAd;

    public void onAdLoaded(@NotNull Ad ad) {
      // Callbacks for any other ad object are ignored, so only the ad bound to this holder can
      // fill it.
      if (ad == this.nativeAd) {
         this.holder.adContainer.setVisibility(View.VISIBLE);
         this.holder.titleView.setText(this.nativeAd.getAdvertiserName());
         this.holder.socialContextView.setText(this.nativeAd.getAdSocialContext());
         this.holder.bodyView.setText(this.nativeAd.getAdBodyText());
         this.holder.ctaView.setText(this.nativeAd.getAdCallToAction());
         Context context = this.holder.adContainer.getContext();
         AdOptionsView adOptionsView = new AdOptionsView(context, this.nativeAd, null);
         // Clearing the container first leaves a single ad options view when the row is filled
         // again.
         this.holder.adChoicesContainer.removeAllViews();
         this.holder.adChoicesContainer.addView((View)adOptionsView);
         this.holder.clickableViews.add(this.holder.titleView);
         this.holder.clickableViews.add(this.holder.ctaView);
         this.nativeAd.registerViewForInteraction(this.holder.adContainer, this.holder.clickableContainer, this.holder.clickableViews);
         // adReady is set only after registration, so it marks a holder whose views are fully
         // wired to the ad.
         this.holder.adReady = true;
      }

   }

    public void onError(@NotNull Ad ad, @NotNull AdError adError) {
      Log.e("abc", new StringBuilder("====error1=====").append(adError.getErrorMessage()).toString());
      // On failure the whole ad row is hidden rather than left empty.
      this.holder.adContainer.setVisibility(View.GONE);
   }

    public void onAdClicked(@NotNull Ad ad) {
   }

    public void onLoggingImpression(@NotNull Ad ad) {
   }

    public void onMediaDownloaded(@NotNull Ad ad) {
   }

    public GridAdListener(NativeAdAdapter.AdViewHolder holder, NativeAd nativeAd) {
      this.holder = holder;
      this.nativeAd = nativeAd;
   }
}
