package data.network;

import app.model.CommentItem;
import app.model.CommentRequest;

import java.util.List;

import k.b_2;
import k.j0.l;
import k.j0.q;

/**
 * Lists one post's comments page by page, and creates a comment from a CommentRequest.
 */
public interface CommentApi {
    @k.j0.e_2("comments?")
    b_2<List<CommentItem>> getComments(@q("post") int postId, @q("page") int page, @q("per_page") int perPage);

    @l("comments")
    b_2<CommentItem> createComment(@k.j0.a CommentRequest commentRequest);
}
