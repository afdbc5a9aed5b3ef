/*
 * Shows a freshly loaded native ad in the post screen's placeholder, destroying the ad it replaces
 * and storing the new one on the activity.
 */
package app.portal.callbacks

import android.widget.FrameLayout
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.garsavia.portal.R
import com.garsavia.portal.activities.PostActivity

class NativeAdLoadedListener(private val activity: PostActivity) : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener
{
    override fun onUnifiedNativeAdLoaded(unifiedNativeAd: UnifiedNativeAd)
    {
        // Release the previously shown ad before replacing it
        if (activity.nativeAd != null)
        {
            activity.nativeAd!!.destroy()
        }
        activity.nativeAd = unifiedNativeAd
        val container = activity.findViewById<FrameLayout>(R.id.fl_adplaceholder)
        // Inflated without a parent because it is attached to the container by hand below.
        val adView = activity.getLayoutInflater().inflate(R.layout.ad_unified, null) as UnifiedNativeAdView
        activity.populateUnifiedNativeAdView(unifiedNativeAd, adView)
        // Clearing first keeps only one ad view in the placeholder.
        container.removeAllViews()
        container.addView(adView)
    }
}
