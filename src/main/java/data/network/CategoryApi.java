package data.network;

import app.model.Category;

import java.util.List;

import k.b_2;
import k.j0.p;
import k.j0.q;

/**
 * Reads categories page by page, or one category by id.
 */
public interface CategoryApi {

    @k.j0.e_2("categories?")
    b_2<List<Category>> getCategories(@q("page") int page, @q("per_page") int perPage);

    @k.j0.e_2("categories/{id}")
    b_2<Category> getCategory(@p("id") String id);
}
