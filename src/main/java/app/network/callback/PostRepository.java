package app.network.callback;

import android.content.Context;

import app.callback.Consumer;
import app.model.PostItem;
import java.util.List;
import org.jetbrains.anko.AsyncKt;

/**
 * Singleton for post requests through PostApi. Each method builds the API inside the block passed
 * to doAsync and does nothing when no Retrofit instance is available.
 */
public final class PostRepository {
    public static final PostRepository INSTANCE;

    static {
        PostRepository postRepository = new PostRepository();
        INSTANCE = postRepository;
    }

    /**
     * n is boxed and may be null. string2, n, n2 and n3 go to searchPosts in that order.
     * PostSearchCallback handles the response.
     */
    public final void searchPosts(final Context context, final String string2, final Integer n, final int n2, final int n3, final Consumer<List<PostItem>> consumer) {
        AsyncKt.doAsync(this, null, new PostSearchAction(context, string2, n, n2, n3, consumer));
    }

    /**
     * string2 is sent to getPost unchanged. There is no cache lookup, so every call with an
     * available API issues a request.
     */
    public static void loadPost(final Context context, final String string2, final Consumer<PostItem> consumer) {
        AsyncKt.doAsync(INSTANCE, null, new PostLoadAction(context, string2, consumer));
    }

    /**
     * Same getPosts call shape as searchPosts, but with a nullable Boolean in second place.
     * PostListCallback handles the response.
     */
    public final void listPosts(final Context context, final String string2, final Boolean bl, final int n, final int n2, final Consumer<List<PostItem>> consumer) {
        AsyncKt.doAsync(this, null, new PostListAction(context, string2, bl, n, n2, consumer));
    }
}
