/*
 * Retrofit endpoints for categories, relative to the base URL: a paged list using page and
 * per_page, and one category by id.
 */
package data.network;

import app.model.Category;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CategoryApi {

    @GET("categories?")
    Call<List<Category>> getCategories(@Query("page") int page, @Query("per_page") int perPage);

    @GET("categories/{id}")
    Call<Category> getCategory(@Path("id") String id);
}
