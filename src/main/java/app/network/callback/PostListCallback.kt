/*
 * Prepares a page of posts for a list. The response body is sorted by post id, each post is named
 * after its first category through DataCache.getActiveCategory, and the list goes to the holder's
 * optional listener. An empty or missing body, a transport error or an exception inside the try
 * yields an empty list, so the listener is always given a list rather than null.
 */
package app.network.callback

import app.binding.NetworkResult
import app.model.PostItem
import app.settings.DataCache
import app.util.PostUtils.compareNullable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostListCallback(val holder: PostListAction): Callback<List<PostItem>>{

    /**
     * Transport errors are wrapped as a failure and answered with a new empty list.
     */
    override fun onFailure(call: Call<List<PostItem>>, error: Throwable) {

        when (val result: NetworkResult<List<PostItem>> = NetworkResult.Failure(call,error)) {

            is NetworkResult.Success -> {
                try {
                    var models: ArrayList<PostItem> = arrayListOf()
                    if(!result.response.body().isNullOrEmpty()) {
                        models = result.response.body() as ArrayList<PostItem>

                        models.sortWith { first, second -> compareNullable(first.postId, second.postId) }
                    }

                    for (model in models){
                        if(model.categories.isNotEmpty())
                            model.categoryName = DataCache.getActiveCategory(model.categories[0])?.name ?: ""

                    }

                    holder.callback?.accept(models)
                } catch (e: Exception) {
                    holder.callback?.accept(ArrayList())
                }
            }
            is NetworkResult.Failure -> {
                holder.callback?.accept(ArrayList())
            }
        }

    }

    override fun onResponse(call: Call<List<PostItem>>, response: Response<List<PostItem>>) {

        when (val result: NetworkResult<List<PostItem>> = NetworkResult.Success(call, response)) {

            is NetworkResult.Success -> {

                try {
                    var models: ArrayList<PostItem> = arrayListOf()
                    if(!result.response.body().isNullOrEmpty()) {
                        models = result.response.body() as ArrayList<PostItem>

                        // The body list itself is sorted in place with compareNullable, so the
                        // list handed on is the same object the response holds.
                        models.sortWith { first, second -> compareNullable(first.postId, second.postId) }
                    }

                    for (model in models){
                        // Only the first category id counts. An id not active in DataCache gives
                        // an empty name, and a post with no categories keeps whatever name it
                        // already had.
                        if(model.categories.isNotEmpty())
                            model.categoryName = DataCache.getActiveCategory(model.categories[0])?.name ?: ""

                    }

                    holder.callback?.accept(models)

                } catch (e: Exception) {
                    holder.callback?.accept(ArrayList())
                }
            }
            is NetworkResult.Failure -> {
            }
        }
    }

}
