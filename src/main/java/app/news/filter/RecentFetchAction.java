/*
 * Background task that loads the next page of posts once the fragment's list is scrolled to its
 * end. onScrollChange turns the spinner on and starts it through doAsync. invoke raises the shared
 * pageIndex and requests that page from PostRepository, with a RecentResultListener as consumer.
 */
package app.news.filter;

import android.content.Context;

import app.callback.Consumer;
import app.network.callback.PostRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.AnkoAsyncContext;

public final class RecentFetchAction extends Lambda implements Function1 {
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
            // The category id is turned into text with String.valueOf instead of
            // PostUtils.intToStringOrNull.
            String categoryIdText = String.valueOf(NewsFilterFragment.getCategoryId(this.fragment));
            int pageSize = 10;
            NewsFilterFragment target = this.fragment;
            int page = target.pageIndex;
            // After a reload the featured fetch has already requested page 1, so the first scroll
            // request asks for page 2.
            target.pageIndex = page + 1;
            repository.listPosts(context, categoryIdText, (Boolean) null, target.pageIndex, pageSize, (Consumer)(new RecentResultListener (this)));
            return Unit.INSTANCE;
        }
    }

    public RecentFetchAction (NewsFilterFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
