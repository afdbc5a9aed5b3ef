/*
 * Anko async block that asks for the open post's comments on behalf of PostActivity. invoke takes
 * the AnkoAsyncContext receiver, resolves the activity's comment service and enqueues getComments.
 * CommentCountCallback handles the reply and reaches the activity through this object's activity
 * field.
 */
package app.portal.callbacks;

import data.network.CommentApi;
import com.garsavia.portal.activities.PostActivity;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;

import retrofit2.Call;

/**
 * Requests comments for the activity's current post and passes the result to CommentCountCallback.
 * A null argument throws before any request is made.
 */
public final class CommentCountLoadFunction extends Lambda implements Function1 {
    public final PostActivity activity;

    public CommentCountLoadFunction(PostActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast runs before the null check, so an argument of another type fails with
        // ClassCastException instead.
        AnkoAsyncContext receiver = (AnkoAsyncContext) obj;
        if (receiver == null) {
            Intrinsics.checkParameterIsNotNull(null, "$receiver");
            throw null;
        }
        Lazy lazy = this.activity.commentsService;
        // Resolves the lazily created comment service
        CommentApi commentApi = (CommentApi) lazy.getValue();
        if (commentApi != null) {
            // Only page 1 is requested, with 100 per page. A null service or call skips the
            // request silently, and Unit is still returned.
            Call comments = commentApi.getComments(PostActivity.getPostItem(this.activity).postId, 1, 100);
            if (comments != null) {
                comments.enqueue(new CommentCountCallback(this));
            }
        }
        return Unit.INSTANCE;
    }
}
