/*
 * Retrofit endpoints for posts: a paged list filtered by categories and sticky, one post by id,
 * and a paged search by text and tag. Retrofit omits a query parameter whose value is null, so a
 * null sticky or tags drops that filter.
 */
package data.network;

import app.model.PostItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PostApi {

    @GET("posts?")
    Call<List<PostItem>> getPosts(@Query("categories") String categories, @Query("sticky") Boolean sticky, @Query("page") int page, @Query("per_page") int perPage);

    @GET("posts/{id}")
    Call<PostItem> getPost(@Path("id") String id);

    @GET("posts")
    Call<List<PostItem>> searchPosts(@Query("search") String search, @Query("tags") Integer tags, @Query("page") int page, @Query("per_page") int perPage);
}
