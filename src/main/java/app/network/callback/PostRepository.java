package app.network.callback;

import android.content.Context;

import app.callback.Consumer;
import data.network.ApiClient;
import data.network.PostApi;
import app.model.PostItem;
import j.a.a.b_2;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Singleton for post requests through PostApi. Each method builds the API inside the block passed
 * to b_2.a and does nothing when no Retrofit instance is available.
 */
public final class PostRepository {
    public static final PostRepository INSTANCE;

    static {
        PostRepository postRepository = new PostRepository();
        INSTANCE = postRepository;
    }

    /**
     * n is boxed and may be null. string2, n, n2 and n3 go to getPosts in that order.
     * PostListCallback2 handles the response.
     */
    public final void searchPosts(final Context context, final String string2, final Integer n, final int n2, final int n3, final Consumer<List<PostItem>> consumer) {
        b_2.a(this, null, new Function1() {
            public Object invoke(Object obj) {
                PostApi postApi;
                postApi = null;
                Retrofit retrofit = ApiClient.INSTANCE.getRetrofit(context);
                if (retrofit != null) {
                    postApi = retrofit.create(PostApi.class);
                }
                if (postApi != null) {
                    Call callbackSource = postApi.getPosts(string2, n, n2, n3);
                    if (callbackSource != null) {
                        callbackSource.enqueue(new PostListCallback2(this));
                    }
                }
                return Unit.INSTANCE;
            }
        }, 1);
    }

    /**
     * string2 is sent to getPost unchanged. There is no cache lookup, so every call with an
     * available API issues a request.
     */
    public final void loadPost(final Context context, final String string2, final Consumer<PostItem> consumer) {
        b_2.a(this, null, new Function1() {
            public Object invoke(Object obj) {
                PostApi postApi = null;
                Retrofit retrofit = ApiClient.INSTANCE.getRetrofit(context);
                if (retrofit != null) {
                    postApi = retrofit.create(PostApi.class);
                }
                if (postApi != null) {
                    Call<PostItem> callbackSource = postApi.getPost(string2);
                    if (callbackSource != null) {
                        callbackSource.enqueue(new PostItemCallback(this));
                    }
                }
                return Unit.INSTANCE;
            }
        }, 1);
    }

    /**
     * Same getPosts call shape as searchPosts, but with a nullable Boolean in second place.
     * PostListCallback handles the response.
     */
    public final void listPosts(final Context context, final String string2, final Boolean bl, final int n, final int n2, final Consumer<List<PostItem>> consumer) {
        b_2.a(this, null, new Function1() {
            public Object invoke(Object obj) {
                PostApi postApi = null;
                Retrofit retrofit = ApiClient.INSTANCE.getRetrofit(context);
                if (retrofit != null) {
                    postApi = retrofit.create(PostApi.class);
                }
                if (postApi != null) {
                    Call callbackSource = postApi.getPosts(string2, bl, n, n2);
                    if (callbackSource != null) {
                        callbackSource.enqueue(new PostListCallback(this));
                    }
                }
                return Unit.INSTANCE;
            }
        }, 1);
    }
}
