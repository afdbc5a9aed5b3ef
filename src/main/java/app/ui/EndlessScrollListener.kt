/*
 * Calls onLoadMore once the user scrolls down to the last item after the list has grown.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener : RecyclerView.OnScrollListener() {
    /**
     * Starts true so the first downward scroll can record the initial item count.
     */
    var ready: Boolean = true
    /**
     * The adapter count seen when the listener was last armed; only a larger count re-arms it.
     */
    var lastItemCount = 0

    abstract fun onLoadMore()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) {
            //check for scroll down
            val adapter: RecyclerView.Adapter<*>? = recyclerView.adapter
            // Throws if no layout manager is attached, and the next line assumes it is a
            // LinearLayoutManager.
            val itemCount = recyclerView.layoutManager!!.itemCount
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val totalItemCount = adapter?.itemCount
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

            // Block additional loads until the new batch has actually been inserted.
            if (ready && totalItemCount != null && totalItemCount > lastItemCount) {
                ready = false
                lastItemCount = totalItemCount
            }

            // With 20 items the listener arms at count 20, then fires when position 19 is the last
            // visible.
            if (!ready && (lastVisiblePosition) == itemCount - 1) {
                //End of list
                onLoadMore()
                // Stays ready but cannot re-arm until the adapter count exceeds lastItemCount.
                ready = true
            }
        }
    }
}
