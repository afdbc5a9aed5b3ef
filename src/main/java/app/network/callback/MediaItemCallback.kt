/*
 * Delivers a single fetched media item. The response body is stored with DataCache.addMedia under
 * the holder's context and then passed to the holder's optional listener. Transport errors and
 * bodies that cannot be read both give the listener null.
 */
package app.network.callback

import app.binding.NetworkResult
import app.model.MediaItem
import app.settings.DataCache
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MediaItemCallback(val holder: MediaLoadAction) : Callback<MediaItem> {

    override fun onFailure(call: Call<MediaItem>, error: Throwable) {
        when (val result: NetworkResult<MediaItem> = NetworkResult.Failure(call, error)) {
            is NetworkResult.Success -> {

                try {

                    val model = result.response.body() as MediaItem
                    DataCache.addMedia(holder.context, model)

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

    override fun onResponse(call: Call<MediaItem>, response: Response<MediaItem>) {
        when (val result: NetworkResult<MediaItem> = NetworkResult.Success(call, response)) {
            is NetworkResult.Success -> {
                try {

                    // A null body fails this cast. Because caching comes first, an error from
                    // addMedia also ends in null, and the listener never sees the item.
                    val model = result.response.body() as MediaItem
                    DataCache.addMedia(holder.context, model)

                    holder.callback?.accept(model)
                } catch (e: Exception) {
                    holder.callback?.accept(null)
                }
            }
            is NetworkResult.Failure -> { }
        }
    }
}
