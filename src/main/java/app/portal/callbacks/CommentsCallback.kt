/*
 * Fills the comments screen from a comment-list request, appending each received batch to the
 * activity's adapter and switching its empty-state view. Both callbacks end the same way: the
 * shimmer placeholder is stopped and hidden and the swipe-to-refresh spinner is cleared, so the
 * loading UI ends whatever the outcome. The adapter's list is only added to here and never
 * cleared, so repeated successes accumulate items.
 */
package app.portal.callbacks

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.garsavia.portal.activities.CommentsActivity
import app.binding.NetworkResult
import app.model.CommentItem
import com.garsavia.portal.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A [Callback] of comments.
 */
class CommentsCallback(private val owner: CommentsActivity.CommentsLoader) : Callback<List<CommentItem>>
{
    override fun onFailure(call: Call<List<CommentItem>>, t: Throwable)
    {
        val failure: NetworkResult<List<CommentItem>?> = NetworkResult.Failure(call, t)
        if (failure is NetworkResult.Success)
        {
            val success = failure as NetworkResult.Success<List<CommentItem>?>
            val comments = success.response.body()
            if (comments != null && comments.isEmpty() == false)
            {
                CommentsActivity.setEmptyState(owner.activity, false)
                val adapter = CommentsActivity.getAdapter(owner.activity)
                adapter.items.addAll(comments)
                adapter.notifyDataSetChanged()
            }
            else
            {
                // An empty batch shows the empty state only when the adapter already holds
                // nothing, so comments from earlier loads stay visible.
                CommentsActivity.setEmptyState(owner.activity, CommentsActivity.getAdapter(owner.activity).getItemCount() == 0)
            }

        }
        else
        {
            CommentsActivity.setEmptyState(owner.activity, true)
        }


        // stop shimmer view
        owner.activity.findViewById<ShimmerFrameLayout>(R.id.mShimmerViewContainer).stopShimmer()
        owner.activity.findViewById<ShimmerFrameLayout>(R.id.mShimmerViewContainer).visibility = View.GONE
        owner.activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
    }

    override fun onResponse(call: Call<List<CommentItem>>, response: Response<List<CommentItem>>)
    {
        val success = NetworkResult.Success(call, response)
        val comments = success.response.body()
        if (comments == null || comments.isEmpty() == true)
        {
            // A null or empty body leaves earlier comments on screen; the empty state appears only
            // if the adapter count is zero.
            CommentsActivity.setEmptyState(owner.activity, CommentsActivity.getAdapter(owner.activity).getItemCount() == 0)
        }
        else
        {
            CommentsActivity.setEmptyState(owner.activity, false)
            val adapter = CommentsActivity.getAdapter(owner.activity)
            // Items are appended and then notifyDataSetChanged redraws the whole list, since the
            // added range is not tracked.
            adapter.items.addAll(comments)
            adapter.notifyDataSetChanged()
        }
        owner.activity.findViewById<ShimmerFrameLayout>(R.id.mShimmerViewContainer).stopShimmer()
        owner.activity.findViewById<ShimmerFrameLayout>(R.id.mShimmerViewContainer).visibility = View.GONE
        owner.activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
    }
}
