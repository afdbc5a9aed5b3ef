/*
 * Sends the comment typed on the post-comment screen when run with an async receiver. It reads the
 * post id and the comment, name and email fields from the activity, wraps them in a CommentRequest
 * and enqueues it. The CommentSubmitCallback it creates later finishes that same activity or shows
 * an error toast.
 */
package app.portal.callbacks;

import android.widget.EditText;

import com.garsavia.portal.R;
import data.network.CommentApi;
import app.model.CommentItem;
import app.model.CommentRequest;
import com.garsavia.portal.activities.PostCommentActivity;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;

import retrofit2.Call;

public final class CommentSubmitFunction extends Lambda implements Function1 {
    public final PostCommentActivity activity;

    public CommentSubmitFunction(PostCommentActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        AnkoAsyncContext receiver = (AnkoAsyncContext) obj;
        // A null receiver skips the request and falls through to the exception at the end.
        if (receiver != null) {
            Lazy lazy = this.activity.commentsService;
            // Resolves the lazily created comment service
            CommentApi commentApi = (CommentApi) lazy.getValue();
            // If the service or the created call is null, nothing is sent and the screen stays
            // open, yet Unit is still returned.
            if (commentApi != null) {
                PostCommentActivity postCommentActivity = this.activity;
                int postId = postCommentActivity.postItemId;
                EditText commentField = (EditText) postCommentActivity.findCachedViewById(R.id.etComment);
                Intrinsics.checkExpressionValueIsNotNull(commentField, "etComment");
                String comment = commentField.getText().toString();
                EditText nameField = (EditText) this.activity.findCachedViewById(R.id.etName);
                Intrinsics.checkExpressionValueIsNotNull(nameField, "etName");
                String name = nameField.getText().toString();
                EditText emailField = (EditText) this.activity.findCachedViewById(R.id.etEmail);
                Intrinsics.checkExpressionValueIsNotNull(emailField, "etEmail");
                // Field text is sent as typed, with no trimming or empty check, and the last
                // request value is passed as an empty string.
                Call<CommentItem> call = commentApi.createComment(new CommentRequest(postId, comment, name, emailField.getText().toString(), ""));
                if (call != null) {
                    call.enqueue(new CommentSubmitCallback(this));
                }
            }
            return Unit.INSTANCE;
        }
        Intrinsics.checkParameterIsNotNull(null, "$receiver");
        throw null;
    }
}
