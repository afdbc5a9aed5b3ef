/*
 * Fetches a page of posts for ViewAllActivity with the sticky flag included, and lets
 * PostsCallback handle the reply. Each run marks the activity as loading and advances its page. It
 * then builds the request from the category id, the page and the per-page size, all read from the
 * activity.
 */
package app.portal.callbacks;

import data.network.PostApi;
import com.garsavia.portal.activities.ViewAllActivity;
import app.util.PostUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;

import retrofit2.Call;

/**
 * Works like ViewAllLoadFunction, but also sends sticky as the second query value and reports
 * to PostsCallback.
 */
public final class ViewAllRefreshFunction extends Lambda implements Function1 {
    public final ViewAllActivity activity;
    public final boolean sticky;

    public ViewAllRefreshFunction(ViewAllActivity viewAllActivity, boolean sticky) {
        super(1);
        this.activity = viewAllActivity;
        this.sticky = sticky;
    }

    @Override
    public Object invoke(Object obj) {
        AnkoAsyncContext receiver = (AnkoAsyncContext) obj;
        if (receiver != null) {
            // The loading flag goes up before the service is checked, and this method never lowers
            // it.
            this.activity.isLoading = true;
            PostApi postApi = ViewAllActivity.getPostsService(this.activity);
            if (postApi != null) {
                Integer categoryId = ViewAllActivity.getCategoryId(this.activity);
                // Incrementing first means a page field of 0 makes this request ask for page 1.
                ViewAllActivity.setPage(this.activity, this.activity.page + 1);
                // sticky is always sent as a non-null Boolean, unlike the null sent by
                // ViewAllLoadFunction.
                Call posts = postApi.getPosts(categoryId != null ? PostUtils.intToStringOrNull(categoryId.intValue()) : null, Boolean.valueOf(this.sticky), this.activity.page, ViewAllActivity.getPerPage(this.activity));
                // A null call sends nothing, yet the page stays advanced and Unit is still
                // returned.
                if (posts != null) {
                    posts.enqueue(new PostsCallback(this));
                }
            }
            return Unit.INSTANCE;
        }
        Intrinsics.checkParameterIsNotNull(null, "$receiver");
        throw null;
    }
}
