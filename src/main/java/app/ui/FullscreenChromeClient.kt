/*
 * Shows WebView fullscreen video by adding the page's custom view over the activity's decor view.
 * It also switches the window to immersive flags. Hiding removes the view, restores the saved
 * flags and signals the WebView through its callback. The listener is told about each entry and
 * exit.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import com.garsavia.portal.R
import com.garsavia.portal.activities.PostActivity

class FullscreenChromeClient(
    val activity: PostActivity,
    val listener: FullscreenListener
) : WebChromeClient() {

    /**
     * Non-null only while a fullscreen view is attached to the decor view.
     */
    var customView: View? = null
    var customViewCallback: CustomViewCallback? = null
    /**
     * Holds the window's flags from before fullscreen, which onHideCustomView writes back.
     */
    var savedSystemUiVisibility = 0

    interface FullscreenListener {
        fun onFullscreenEntered()
        fun onFullscreenExited()
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        listener.onFullscreenEntered()

        // A second show request while one is active closes the current view instead. The listener
        // then sees entered followed by exited.
        if (customView != null) {
            onHideCustomView()
            return
        }
        customView = view
        // Remember the current UI flags so they can be restored on hide.
        savedSystemUiVisibility = activity.window.decorView.systemUiVisibility
        customViewCallback = callback
        (activity.window.decorView as ViewGroup).addView(
            view,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // These flags hide the status and navigation bars while the layout stays stable beneath
        // them.
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE
    }

    /**
     * Returns no poster unless a fullscreen view is attached; otherwise it decodes the bundled
     * drawable.
     */
    override fun getDefaultVideoPoster(): Bitmap? {
        if (customView == null) return null
        return BitmapFactory.decodeResource(
            activity.resources,
            R.drawable.vidcross
        )
    }

    override fun onHideCustomView() {
        listener.onFullscreenExited()

        (activity.window.decorView as FrameLayout).removeView(customView)
        customView = null
        activity.window.decorView.systemUiVisibility = savedSystemUiVisibility
        // Tells the WebView the view is gone; clearing the field afterwards keeps a later hide
        // from signalling it again.
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
    }
}
