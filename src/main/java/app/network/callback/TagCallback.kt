/*
 * Handles the Retrofit outcome of a single-tag request. A successful tag is stored in DataCache
 * under the holder's context and then passed to the holder's consumer. In every other case the
 * consumer, if set, receives null.
 */
package app.network.callback

import app.binding.NetworkResult
import app.settings.DataCache
import app.model.Tag
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TagCallback(val holder: TagLoadAction) : Callback<Tag> {

    override fun onResponse(call: Call<Tag>, response: Response<Tag>) {
        val result = NetworkResult.Success(call, response)
        try {
            // A null body makes this cast throw, so a response with no body falls into the catch
            // and yields null.
            val tag = result.response.body() as Tag
            DataCache.addTag(holder.context, tag)
            holder.consumer?.accept(tag)
        } catch (e: Exception) {
            // Any structural problem resolves to the same "no tag" outcome.
            holder.consumer?.accept(null)
        }
    }

    /**
     * Builds a Failure result and runs the same success branch as onResponse, so both callbacks
     * share one delivery path.
     */
    override fun onFailure(call: Call<Tag>, error: Throwable) {
        val result: NetworkResult<Tag> = NetworkResult.Failure(call, error)
        // A failure result never matches Success, so the consumer gets no tag.
        if (result is NetworkResult.Success) {
            try {
                val tag = result.response.body() as Tag
                DataCache.addTag(holder.context, tag)
                holder.consumer?.accept(tag)
            } catch (e: Exception) {
                holder.consumer?.accept(null)
            }
        } else {
            holder.consumer?.accept(null)
        }
    }
}
