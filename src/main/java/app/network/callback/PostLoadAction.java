/*
 * Fetches a single post in the background and sends the reply to a callback. invoke builds a
 * PostApi from ApiClient's Retrofit instance and enqueues getPost(postId). The call goes to a
 * PostItemCallback that receives this whole object, so context, postId and callback reach the
 * response handler together.
 */
package app.network.callback;

import android.content.Context;

import app.callback.Consumer;
import app.model.PostItem;
import data.network.ApiClient;
import data.network.PostApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * The block PostRepository.loadPost runs in the background; PostItemCallback reads its context
 * and callback.
 */
public final class PostLoadAction extends Lambda implements Function1 {
    public final Context context;
    public final String postId;
    public final Consumer<PostItem> callback;

    public PostLoadAction(Context context, String postId, Consumer<PostItem> callback) {
        super(1);
        this.context = context;
        this.postId = postId;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object obj) {
        // postApi stays null when ApiClient returns no Retrofit instance; then nothing is sent and
        // callback is never called.
        PostApi postApi = null;
        Retrofit retrofit = ApiClient.INSTANCE.getRetrofit(context);
        if (retrofit != null) {
            postApi = retrofit.create(PostApi.class);
        }
        if (postApi != null) {
            Call<PostItem> callbackSource = postApi.getPost(postId);
            if (callbackSource != null) {
                callbackSource.enqueue(new PostItemCallback(this));
            }
        }
        return Unit.INSTANCE;
    }
}
