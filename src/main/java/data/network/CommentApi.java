/*
 * Retrofit endpoints for comments: a paged list filtered by post id, and creating a comment from a
 * CommentRequest that the Retrofit converter writes into the request body.
 */
package data.network;

import app.model.CommentItem;
import app.model.CommentRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CommentApi {
    @GET("comments?")
    Call<List<CommentItem>> getComments(@Query("post") int postId, @Query("page") int page, @Query("per_page") int perPage);

    @POST("comments")
    Call<CommentItem> createComment(@Body CommentRequest commentRequest);
}
