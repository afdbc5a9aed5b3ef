package data.network;

import app.model.PostItem;

import java.util.List;

import k.b_2;
import k.j0.p;
import k.j0.q;

/**
 * Lists posts, fetches one by id, or searches. categories is a string, and sticky and tags are
 * boxed, so callers may pass null.
 */
public interface PostApi {

    @k.j0.e_2("posts?")
    b_2<List<PostItem>> getPosts(@q("categories") String categories, @q("sticky") Boolean sticky, @q("page") int page, @q("per_page") int perPage);

    @k.j0.e_2("posts/{id}")
    b_2<PostItem> getPost(@p("id") String id);

    @k.j0.e_2("posts")
    b_2<List<PostItem>> searchPosts(@q("search") String search, @q("tags") Integer tags, @q("page") int page, @q("per_page") int perPage);
}
