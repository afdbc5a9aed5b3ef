/*
 * Adds posts from a related-posts request to the post screen. Each received post takes the
 * category name of the post being shown and is appended to the activity's postItems. The list is
 * sorted by modification date once it has two or more entries, and the adapter is refreshed. The
 * post currently shown is then removed from the adapter's items by postId, so it is not listed as
 * related to itself.
 */
package app.portal.callbacks

import com.garsavia.portal.activities.PostActivity
import app.binding.NetworkResult
import app.model.PostItem
import app.util.PostUtils.sortWith
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A [Callback] to provide posts to the specified [owner].
 */
class PostCallback(private val owner: RelatedPostsLoadFunction) : Callback<List<PostItem>>
{
    override fun onFailure(call: Call<List<PostItem>>, t: Throwable)
    {
        // Only a Success result is read here; on any other result the adapter is left untouched.
        val failure: NetworkResult<List<PostItem>?> = NetworkResult.Failure(call, t)
        if (failure is NetworkResult.Success)
        {
            val success = failure as NetworkResult.Success<List<PostItem>?>
            val posts = success.response.body()
            if (posts != null && posts.isEmpty() == false)
            {
                for (item: PostItem in posts)
                {
                    item.categoryName = PostActivity.getPostItem(owner.activity).categoryName
                    owner.activity.postItems.add(item)
                }
                if (owner.activity.postItems.size > 1)
                {
                    // This path sorts with PostItemComparator while onResponse uses
                    // PostItemComparatorAlt; both compare modifiedGmt through compareNullable.
                    sortWith(owner.activity.postItems, PostItemComparator<PostItem>())
                }
                PostActivity.getAdapter(owner.activity).updateItems(owner.activity.postItems)
                PostActivity.getAdapter(owner.activity).items.removeAll { it.postId == PostActivity.getPostItem(owner.activity).postId }
                PostActivity.getAdapter(owner.activity).notifyDataSetChanged()
            }
        }
    }

    override fun onResponse(call: Call<List<PostItem>>, response: Response<List<PostItem>>)
    {
        val success = NetworkResult.Success(call, response)
        val posts = success.response.body()
        if (posts != null && posts.isEmpty() == false)
        {
            val items = posts
            for (item: PostItem in items)
            {
                item.categoryName = PostActivity.getPostItem(owner.activity).categoryName
                // postItems is appended to and never reset here, so each response adds to what
                // earlier responses put in.
                owner.activity.postItems.add(item)
            }
            if (owner.activity.postItems.size > 1)
            {
                sortWith(owner.activity.postItems, PostItemComparatorAlt<PostItem>())
            }
            PostActivity.getAdapter(owner.activity).updateItems(owner.activity.postItems)
            PostActivity.getAdapter(owner.activity).items.removeAll { it.postId == PostActivity.getPostItem(owner.activity).postId }
            PostActivity.getAdapter(owner.activity).notifyDataSetChanged()
        }
    }
}
