/*
 * Prepares a single post for display. The response body is given a category name from the
 * categories cached for the holder's context, then handed to the holder's optional listener.
 * Transport errors and bodies that fail to read reach the listener as null. Nothing is written to
 * the cache here.
 */
package app.network.callback

import app.binding.NetworkResult
import app.model.PostItem
import app.settings.DataCache
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostItemCallback(val holder: PostLoadAction): Callback<PostItem>{

    override fun onFailure(call: Call<PostItem>, error: Throwable) {

        when (val result: NetworkResult<PostItem> = NetworkResult.Failure(call,error)) {

            is NetworkResult.Success -> {

                try {
                    val model = result.response.body() as PostItem

                    for (category in DataCache.getCategories(holder.context)) {
                        if (model.categories.contains(category.id)) {
                            model.categoryName = category.name
                        }
                    }

                    holder.callback?.accept(model)
                } catch (e: Exception) {
                    holder.callback?.accept(null)
                }
            }
            is NetworkResult.Failure -> {
                holder.callback?.accept(null)
            }
        }
    }

    override fun onResponse(call: Call<PostItem>, response: Response<PostItem>) {

        when (val result: NetworkResult<PostItem> = NetworkResult.Success(call, response)) {

            is NetworkResult.Success -> {

                try {
                    val model = result.response.body() as PostItem

                    // Every cached category is checked, and each match overwrites the name, so the
                    // last match in cache order wins. For example, a post in categories 3 and 7,
                    // with the cache ordered 7 then 3, is named after 3. With no match, the name
                    // is left as it came.
                    for (category in DataCache.getCategories(holder.context)) {
                        if (model.categories.contains(category.id)) {
                            model.categoryName = category.name
                        }
                    }

                    holder.callback?.accept(model)
                } catch (e: Exception) {
                    holder.callback?.accept(null)
                }
            }
            is NetworkResult.Failure -> {
            }
        }
    }

}
