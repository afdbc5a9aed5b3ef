/*
 * Consumer that fills the fragment with one page of posts from FeaturedFetchAction: the first
 * three go to the featured pager and the rest to the recent list. It then turns off the loading
 * shimmer and the pull-to-refresh spinner.
 */
package app.news.filter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garsavia.portal.R;
import app.callback.Consumer;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FeaturedResultListener implements Consumer {

    public final FeaturedFetchAction fetchAction;

    @Override
    public void accept(Object data) {
        List postItems = (List)data;
        NewsFilterFragment.populateFeaturedFrom(fetchAction.fragment, postItems );
        fetchAction.fragment.populateRecent(postItems);
        fetchAction.fragment.showShimmer(false);
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout)NewsFilterFragment.getItemView(fetchAction.fragment).findViewById(R.id.swipeRefresh);
        Intrinsics.checkExpressionValueIsNotNull(swipeRefresh, "itemView.swipeRefresh");
        // Turning the spinner off also lets onScrollChange start paging again.
        swipeRefresh.setRefreshing(false);
    }

    public FeaturedResultListener (FeaturedFetchAction fetchAction) {
        this.fetchAction = fetchAction;
    }
}
