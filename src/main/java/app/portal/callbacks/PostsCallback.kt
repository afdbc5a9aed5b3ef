/*
 * Handles the Retrofit result of a posts request for the activity reached through holder. On a
 * response it tags each returned post with the activity's category id, appends it to the
 * activity's shared posts list and gives the whole list to the adapter, switching the empty state
 * to match. On failure it marks the screen empty. Both callbacks clear the activity's loading flag
 * and end by stopping and hiding the shimmer placeholder and the swipe-refresh spinner, whatever
 * the outcome.
 */
package app.portal.callbacks

import android.view.View
import android.widget.FrameLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garsavia.portal.R
import app.binding.NetworkResult
import app.model.PostItem
import com.facebook.shimmer.ShimmerFrameLayout
import com.garsavia.portal.activities.ViewAllActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostsCallback(private val holder: ViewAllRefreshFunction) : Callback<List<PostItem>> {
    override fun onResponse(
        call: Call<List<PostItem>>,
        response: Response<List<PostItem>>
    ) {
        val result = NetworkResult.Success(call, response)
        holder.activity.isLoading = false
        // A null or empty body shows the empty state only when the adapter holds no items yet, so
        // rows from earlier pages stay visible.
        if (result.response.body().isNullOrEmpty()) {
            ViewAllActivity.setEmptyState(
                holder.activity,
                ViewAllActivity.getAdapter(holder.activity).itemCount == 0
            )
        } else {
            for (item in result.response.body() as ArrayList<PostItem>) {
                // Each post records the category as text, for example categoryId 7 gives "7".
                item.categoryName = holder.activity.categoryId.toString()
                holder.activity.posts.add(item)
            }
            // posts builds up over successive responses, so updateItems receives every post loaded
            // so far, not only this page.
            if (holder.activity.posts.isNotEmpty()) {
                ViewAllActivity.setEmptyState(holder.activity, false)
                ViewAllActivity.getAdapter(holder.activity)
                    .updateItems(holder.activity.posts)
            } else {
                ViewAllActivity.setEmptyState(holder.activity, true)
            }
        }
        holder.activity.findViewById<ShimmerFrameLayout>(R.id.mShimmerViewContainer)
            .stopShimmer()
        holder.activity.findViewById<FrameLayout>(R.id.mShimmerViewContainer).visibility =
            View.GONE
        holder.activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
    }

    override fun onFailure(call: Call<List<PostItem>>, t: Throwable) {
        when (val result: NetworkResult<List<PostItem>> = NetworkResult.Failure(call, t)) {
            is NetworkResult.Success -> {
                holder.activity.isLoading = false
                if (result.response.body().isNullOrEmpty()) {
                    ViewAllActivity.setEmptyState(
                        holder.activity,
                        ViewAllActivity.getAdapter(holder.activity).itemCount == 0
                    )
                } else {
                    for (item in result.response.body() as ArrayList<PostItem>) {
                        item.categoryName = holder.activity.categoryId.toString()
                        holder.activity.posts.add(item)
                    }
                    if (holder.activity.posts.isNotEmpty()) {
                        ViewAllActivity.setEmptyState(holder.activity, false)
                        ViewAllActivity.getAdapter(holder.activity)
                            .updateItems(holder.activity.posts)
                    } else {
                        ViewAllActivity.setEmptyState(holder.activity, true)
                    }
                }
            }

            else -> {
                // Any result that is not a Success is shown as an empty screen, even if rows were
                // loaded before.
                holder.activity.isLoading = false
                ViewAllActivity.setEmptyState(holder.activity, true)
            }
        }
        // These three steps mirror the end of onResponse, so the loading UI is torn down on both
        // paths.
        holder.activity.findViewById<ShimmerFrameLayout>(R.id.mShimmerViewContainer)
            .stopShimmer()
        holder.activity.findViewById<FrameLayout>(R.id.mShimmerViewContainer).visibility =
            View.GONE
        holder.activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
    }
}
