/*
 * Feeds a paged post list into the view-all screen. Each callback first clears the activity's
 * isLoading flag. It then stamps every received post with the query text as its category name,
 * appends it to the activity's items list and hands that list to the adapter. The empty-state view
 * shows only when there is nothing to display, and the shimmer placeholder and refresh spinner are
 * stopped at the end of either callback.
 */
package app.portal.callbacks

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.garsavia.portal.activities.ViewAllActivity
import app.binding.NetworkResult
import app.model.PostItem
import com.garsavia.portal.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A [Callback] to provide a list of posts to the specified [owner].
 */
class ViewAllCallback(private val owner: ViewAllLoadFunction) : Callback<List<PostItem>>
{
    override fun onFailure(call: Call<List<PostItem>>, t: Throwable)
    {
        val failure: NetworkResult<List<PostItem>?> = NetworkResult.Failure(call, t)
        // Cleared before the body is examined, so the flag is reset even when nothing is added.
        owner.activity.isLoading = false
        if (failure is NetworkResult.Success)
        {
            val success = failure as NetworkResult.Success<List<PostItem>?>
            val posts = success.response.body()
            if (posts != null && posts.isEmpty() == false)
            {
                for (item: PostItem in posts)
                {
                    // query is converted for each item; a query of abc gives every post in the
                    // batch the category name abc.
                    val category = owner.activity.query.toString()
                    item.categoryName = category
                    owner.activity.items.add(item)
                }
                if (!owner.activity.items.isEmpty())
                {
                    ViewAllActivity.setEmptyState(owner.activity, false)
                    // The whole accumulated list is passed, not just this batch, so the adapter
                    // receives earlier pages too.
                    ViewAllActivity.getAdapter(owner.activity).updateItems(owner.activity.items)
                }
                else
                {
                    ViewAllActivity.setEmptyState(owner.activity, true)
                }
            }
            else
            {
                ViewAllActivity.setEmptyState(owner.activity, ViewAllActivity.getAdapter(owner.activity).getItemCount() == 0)
            }
        }
        else
        {
            ViewAllActivity.setEmptyState(owner.activity, true)
        }


        // Stop shimmer effect
        owner.activity.findViewById<ShimmerFrameLayout>(R.id.mShimmerViewContainer).stopShimmer()
        owner.activity.findViewById<ShimmerFrameLayout>(R.id.mShimmerViewContainer).visibility = View.GONE
        owner.activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
    }

    override fun onResponse(call: Call<List<PostItem>>, response: Response<List<PostItem>>)
    {
        val success = NetworkResult.Success(call, response)
        owner.activity.isLoading = false
        val posts = success.response.body()
        if (posts == null || posts.isEmpty() == true)
        {
            // An empty or missing page keeps earlier pages on screen and shows the empty state
            // only when the adapter count is zero.
            ViewAllActivity.setEmptyState(owner.activity, ViewAllActivity.getAdapter(owner.activity).getItemCount() == 0)
        }
        else
        {
            for (item: PostItem in posts)
            {
                val category = owner.activity.query.toString()
                item.categoryName = category
                owner.activity.items.add(item)
            }
            if (!owner.activity.items.isEmpty())
            {
                ViewAllActivity.setEmptyState(owner.activity, false)
                ViewAllActivity.getAdapter(owner.activity).updateItems(owner.activity.items)
            }
            else
            {
                ViewAllActivity.setEmptyState(owner.activity, true)
            }
        }


        // Stop shimmer effect
        owner.activity.findViewById<ShimmerFrameLayout>(R.id.mShimmerViewContainer).stopShimmer()
        // Hiding the shimmer and clearing isRefreshing run after the list update on both paths, so
        // the loading UI ends whatever the response held.
        owner.activity.findViewById<ShimmerFrameLayout>(R.id.mShimmerViewContainer).visibility = View.GONE
        owner.activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
    }
}
