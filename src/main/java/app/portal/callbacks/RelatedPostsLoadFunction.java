/*
 * Anko async block that loads posts related to the one open in PostActivity. invoke checks its
 * receiver, resolves the activity's lazily built post service and enqueues getPosts. PostCallback
 * handles the reply and reaches the activity through this object.
 */
package app.portal.callbacks;

import data.network.PostApi;
import com.garsavia.portal.activities.PostActivity;
import app.util.PostUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;

import retrofit2.Call;

/**
 * Requests the activity's current page of posts from the current post's first category, 10 per
 * page, and passes the result to PostCallback.
 */
public final class RelatedPostsLoadFunction extends Lambda implements Function1 {
    public final PostActivity activity;

    public RelatedPostsLoadFunction(PostActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        AnkoAsyncContext receiver = (AnkoAsyncContext) obj;
        if (receiver != null) {
            Lazy lazy = this.activity.postsService;
            // Resolves the lazily created post service
            PostApi postApi = (PostApi) lazy.getValue();
            if (postApi != null) {
                // The post must have at least one category, and only the first is used. The page
                // is read here, not advanced.
                Call posts = postApi.getPosts(PostUtils.intToStringOrNull(((Number) PostActivity.getPostItem(this.activity).categories.get(0)).intValue()), null, this.activity.page, 10);
                if (posts != null) {
                    posts.enqueue(new PostCallback(this));
                }
            }
            return Unit.INSTANCE;
        }
        // Reached only for a null receiver; the check throws, so throw null never runs.
        Intrinsics.checkParameterIsNotNull(null, "$receiver");
        throw null;
    }
}
