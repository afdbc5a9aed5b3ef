/*
 * Retrofit endpoint that fetches one media item by its id.
 */
package data.network;

import app.model.MediaItem;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface MediaApi {
    @GET("media/{id}")
    Call<MediaItem> getMedia(@Path("id") String id);
}
