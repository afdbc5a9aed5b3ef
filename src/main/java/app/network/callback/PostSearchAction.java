/*
 * Starts one page of a post search in the background. invoke resolves a PostApi from ApiClient's
 * Retrofit instance, calls searchPosts with the stored search text, tags, page and perPage, and
 * enqueues the call. PostSearchCallback, given this object, later sorts the reply and passes it to
 * consumer.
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
 * The block PostRepository.searchPosts runs in the background; PostSearchCallback hands its
 * result to consumer.
 */
public final class PostSearchAction extends Lambda implements Function1 {
    public final Context context;
    public final String search;
    /**
     * tags may be null and is forwarded to searchPosts as is.
     */
    public final Integer tags;
    public final int page;
    public final int perPage;
    public final Consumer<List<PostItem>> consumer;

    public PostSearchAction(Context context, String search, Integer tags, int page, int perPage, Consumer<List<PostItem>> consumer) {
        super(1);
        this.context = context;
        this.search = search;
        this.tags = tags;
        this.page = page;
        this.perPage = perPage;
        this.consumer = consumer;
    }

    @Override
    public Object invoke(Object obj) {
        PostApi postApi;
        postApi = null;
        Retrofit retrofit = ApiClient.INSTANCE.getRetrofit(context);
        if (retrofit != null) {
            postApi = retrofit.create(PostApi.class);
        }
        if (postApi != null) {
            // When Retrofit or the call is null, nothing is enqueued, so consumer is never called,
            // not even with an empty list.
            Call callbackSource = postApi.searchPosts(search, tags, page, perPage);
            if (callbackSource != null) {
                callbackSource.enqueue(new PostSearchCallback(this));
            }
        }
        return Unit.INSTANCE;
    }
}
