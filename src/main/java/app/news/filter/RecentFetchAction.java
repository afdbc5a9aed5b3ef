package app.news.filter;

import android.content.Context;

import app.callback.Consumer;
import app.network.callback.PostRepository;
import g.m.c.h_2;

/**
 * Requests the page after pageIndex with a page size of 10. Each call advances pageIndex by one.
 */
public final class RecentFetchAction extends g.m.c.i_2 implements g.m.b.b_2 {
    public final NewsFilterFragment fragment;

    @Override
    public Object a(Object receiver) {
        j.a.a.a asyncContext = (j.a.a.a)receiver;
        if (asyncContext == null) {
            h_2.a("$receiver");
            throw null;
        } else {
            PostRepository repository = PostRepository.INSTANCE;
            Context context = this.fragment.P();
            h_2.a(context, "requireContext()");
            // String.valueOf turns a null categoryId into the text "null".
            String categoryIdText = String.valueOf(NewsFilterFragment.access$getCategoryId$p(this.fragment));
            int pageSize = 10;
            NewsFilterFragment target = this.fragment;
            int page = target.pageIndex;
            // Advanced before the request, so page 2 follows the first page loaded by
            // FeaturedFetchAction.
            target.pageIndex = page + 1;
            repository.listPosts(context, categoryIdText, (Boolean) null, target.pageIndex, pageSize, (Consumer)(new RecentResultListener (this)));
            return g.j_2.a;
        }
    }

    public RecentFetchAction (NewsFilterFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
