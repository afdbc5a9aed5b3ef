/*
 * Retrofit endpoint that fetches one tag by its id.
 */
package data.network;

import app.model.Tag;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface TagApi {
    @GET("tags/{id}")
    Call<Tag> getTag(@Path("id") String id);
}
