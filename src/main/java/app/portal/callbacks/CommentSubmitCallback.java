/*
 * Handles the reply to a comment post sent by CommentSubmitFunction, and reaches the screen
 * through that function's activity field. Retrofit calls onResponse for any HTTP reply, error
 * statuses included, so every answered request closes the posting screen. A request that got no
 * reply at all goes to onFailure, which leaves the screen open and shows a short generic error
 * toast so the user can try again.
 */
package app.portal.callbacks;

import android.widget.Toast;

import app.binding.NetworkResult;
import app.model.CommentItem;
import com.garsavia.portal.R;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CommentSubmitCallback implements Callback<CommentItem> {
    public final CommentSubmitFunction commentFunction;

    public CommentSubmitCallback(CommentSubmitFunction commentSubmitFunction) {
        this.commentFunction = commentSubmitFunction;
    }

    @Override
    public void onFailure(Call<CommentItem> call, Throwable error) {
        // Each null argument is rejected with an exception naming that parameter before any UI is
        // touched.
        if (call == null) {
            Intrinsics.checkParameterIsNotNull(null, "call");
            throw null;
        } else if (error != null) {
            // A failure result is never a success, so the error toast is shown
            if ((Object) new NetworkResult.Failure<>(call, error) instanceof NetworkResult.Success) {
                this.commentFunction.activity.finish();
            } else {
                Toast.makeText(this.commentFunction.activity, R.string.generic_error, Toast.LENGTH_SHORT).show();
            }
        } else {
            Intrinsics.checkParameterIsNotNull(null, "error");
            throw null;
        }
    }

    @Override
    public void onResponse(Call<CommentItem> call, Response<CommentItem> response) {
        if (call == null) {
            Intrinsics.checkParameterIsNotNull(null, "call");
            throw null;
        } else if (response != null) {
            new NetworkResult.Success<>(call, response);
            this.commentFunction.activity.finish();
        } else {
            Intrinsics.checkParameterIsNotNull(null, "response");
            throw null;
        }
    }
}
