/*
 * Requests the next page of posts for ViewAllActivity's category when run with an async receiver,
 * and hands the reply to ViewAllCallback.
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

public final class ViewAllLoadFunction extends Lambda implements Function1 {
    public final ViewAllActivity activity;

    public ViewAllLoadFunction(ViewAllActivity viewAllActivity) {
        super(1);
        this.activity = viewAllActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        AnkoAsyncContext receiver = (AnkoAsyncContext) obj;
        if (receiver != null) {
            // The loading flag is raised before anything else, and this method never clears it.
            this.activity.isLoading = true;
            PostApi postApi = ViewAllActivity.getPostsService(this.activity);
            if (postApi != null) {
                Integer categoryId = ViewAllActivity.getCategoryId(this.activity);
                // The page is advanced before the call and then read back from the field, so the
                // request asks for the new page, for example page 2 after page 1.
                ViewAllActivity.setPage(this.activity, this.activity.page + 1);
                // A null category id sends a null category, and the second query value is always
                // null here.
                Call posts = postApi.getPosts(categoryId != null ? PostUtils.intToStringOrNull(categoryId.intValue()) : null, null, this.activity.page, ViewAllActivity.getPerPage(this.activity));
                if (posts != null) {
                    posts.enqueue(new ViewAllCallback(this));
                }
            }
            return Unit.INSTANCE;
        }
        Intrinsics.checkParameterIsNotNull(null, "$receiver");
        throw null;
    }
}
