/*
 * Receives the reply to a search started by PostSearchAction and always ends by calling that
 * action's consumer. A usable body is sorted in place, each post gets its first category's name
 * from DataCache, and the list is passed on. A null or empty body, any exception and any network
 * failure all produce an empty list instead.
 */
package app.network.callback

import app.binding.NetworkResult
import app.settings.DataCache
import app.model.PostItem
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * holder is only read for its consumer, which may be null; then every path finishes without
 * effect.
 */
class PostSearchCallback(val holder: PostSearchAction) : Callback<List<PostItem>> {

    override fun onResponse(call: Call<List<PostItem>>, response: Response<List<PostItem>>) {
        // The HTTP status is not checked here; for an unsuccessful status the body is null and the
        // consumer gets an empty list.
        val result = NetworkResult.Success(call, response)
        // Starts empty so that a null or empty body reaches the consumer as an empty list rather
        // than null.
        var data = ArrayList<PostItem>()
        try {
            val body = result.response.body()
            if (!body.isNullOrEmpty()) {
                // A body that is not an ArrayList throws here, and the catch turns that, like any
                // other error below, into an empty list.
                data = body as ArrayList<PostItem>
                // The cast does not copy, so the sort reorders the body's own list, and data is
                // that same object.
                data.sortWith(PostIdComparatorAlt())
            }
            data.forEach { item ->
                if (item.categories.isNotEmpty()) {
                    // Only the first category names the item; a category the cache does not return
                    // leaves an empty name rather than null.
                    item.categoryName = DataCache.getActiveCategory(item.categories[0])
                        ?.name
                        .orEmpty()
                }
            }
            // The consumer is called once per response, with the sorted list or with an empty one.
            holder.consumer?.accept(data)
        } catch (e: Exception) {
            // If the consumer itself threw, it is called a second time here, now with an empty
            // list.
            holder.consumer?.accept(mutableListOf())
        }
    }

    override fun onFailure(call: Call<List<PostItem>>, error: Throwable) {
        val result: NetworkResult<List<PostItem>> = NetworkResult.Failure(call, error)
        var data = ArrayList<PostItem>()
        // A failure result never matches Success, so the consumer gets an empty list.
        if (result is NetworkResult.Success) {
            try {
                val body = result.response.body()
                if (!body.isNullOrEmpty()) {
                    data = body as ArrayList<PostItem>
                    data.sortWith(PostIdComparator())
                }
                data.forEach { item ->
                    if (item.categories.isNotEmpty()) {
                        item.categoryName = DataCache.getActiveCategory(item.categories[0])
                            ?.name
                            .orEmpty()
                    }
                }
                holder.consumer?.accept(data)
            } catch (e: Exception) {
                holder.consumer?.accept(mutableListOf())
            }
        } else {
            // The error is dropped, so the consumer cannot tell a failed request from an empty
            // result.
            holder.consumer?.accept(mutableListOf())
        }
    }
}
