/*
 * Background task that fetches the first page of posts for the fragment's category after a reload.
 * NewsFilterFragment.reloadNews passes it to Anko's doAsync with the fragment as receiver. invoke
 * raises the fragment's shared pageIndex and calls PostRepository.listPosts with a
 * FeaturedResultListener as the consumer of the result.
 */
package app.news.filter;

import android.content.Context;

import app.callback.Consumer;
import app.network.callback.PostRepository;
import app.util.PostUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.AnkoAsyncContext;

public final class FeaturedFetchAction extends Lambda implements Function1 {
    public final NewsFilterFragment fragment;

    @Override
    public Object invoke(Object receiver) {
        AnkoAsyncContext asyncContext = (AnkoAsyncContext)receiver;
        if (asyncContext == null) {
            Intrinsics.checkParameterIsNotNull(null, "$receiver");
            throw null;
        } else {
            PostRepository repository = PostRepository.INSTANCE;
            Context context = this.fragment.requireContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
            Integer categoryId = NewsFilterFragment.getCategoryId(this.fragment);
            // A null category id sends null as the category text; otherwise
            // PostUtils.intToStringOrNull converts it.
            String categoryIdText = categoryId != null ? PostUtils.intToStringOrNull(categoryId.intValue()) : null;

            NewsFilterFragment target = this.fragment;
            int page = target.pageIndex;
            // pageIndex is raised before the request, so after reloadNews resets it to 0 this asks
            // for page 1 with 10 posts.
            target.pageIndex = page + 1;

            int pageSize = 10;
            repository.listPosts(context, categoryIdText, (Boolean) null, target.pageIndex, pageSize, (Consumer)(new FeaturedResultListener(this)));
            return Unit.INSTANCE;
        }
    }

    public FeaturedFetchAction(NewsFilterFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
