/*
 * Holds the query for one page of posts. When invoked, it builds a PostApi from ApiClient's
 * Retrofit and enqueues the request. The response goes through PostListCallback, which is given
 * this action and so its callback.
 */
package app.network.callback;

import android.content.Context;

import app.callback.Consumer;
import app.model.PostItem;
import data.network.ApiClient;
import data.network.PostApi;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * The block PostRepository.listPosts runs in the background; PostListCallback hands its result
 * to callback.
 */
public final class PostListAction extends Lambda implements Function1 {
    public final Context context;
    public final String categories;
    public final Boolean sticky;
    public final int page;
    public final int perPage;
    public final Consumer<List<PostItem>> callback;

    public PostListAction(Context context, String categories, Boolean sticky, int page, int perPage, Consumer<List<PostItem>> callback) {
        // Arity 1 for Function1; invoke ignores its argument.
        super(1);
        this.context = context;
        this.categories = categories;
        this.sticky = sticky;
        this.page = page;
        this.perPage = perPage;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object obj) {
        PostApi postApi = null;
        Retrofit retrofit = ApiClient.INSTANCE.getRetrofit(context);
        if (retrofit != null) {
            postApi = retrofit.create(PostApi.class);
        }
        // Without a Retrofit instance or a Call nothing is enqueued and callback is never called,
        // so a caller waiting on it gets no reply.
        if (postApi != null) {
            // categories and sticky are passed as given, including null, along with page and
            // perPage.
            Call callbackSource = postApi.getPosts(categories, sticky, page, perPage);
            if (callbackSource != null) {
                callbackSource.enqueue(new PostListCallback(this));
            }
        }
        return Unit.INSTANCE;
    }
}
