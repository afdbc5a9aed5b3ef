/*
 * Handles the result of a single-category request. A returned category is logged, added to
 * DataCache through the holder's context, and then passed to the holder's optional listener. A
 * transport error or an unreadable body reaches the listener as null. The cache is written before
 * the listener runs.
 */
package app.network.callback

import android.util.Log
import app.binding.NetworkResult
import app.model.Category
import app.settings.DataCache
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CategoryCallback(val holder: ItemStore.CategoryLoadAction): Callback<Category>{

    /**
     * A transport error is wrapped as a failure result, so the listener gets null and nothing is
     * cached.
     */
    override fun onFailure(call: Call<Category>, error: Throwable) {

        when (val result: NetworkResult<Category> = NetworkResult.Failure(call,error)) {

            is NetworkResult.Success -> {
                try {
                    val model = result.response.body() as Category

                    Log.e("abc","=======categoryItem====" + model.id)
                    Log.e("abc","=======categoryItem====" + model.slug)
                    Log.e("abc","=======categoryItem====" + model.name)

                    DataCache.addCategory(holder.context, model)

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

    override fun onResponse(call: Call<Category>, response: Response<Category>) {

        when (val result: NetworkResult<Category> = NetworkResult.Success(call, response)) {

            is NetworkResult.Success -> {

                try {
                    // A missing body, such as one from an error status, fails this cast, and the
                    // catch then hands the listener null instead of a category.
                    val model = result.response.body() as Category

                    Log.e("abc","=======categoryItem====" + model.id)
                    Log.e("abc","=======categoryItem====" + model.slug)
                    Log.e("abc","=======categoryItem====" + model.name)

                    DataCache.addCategory(holder.context, model)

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
