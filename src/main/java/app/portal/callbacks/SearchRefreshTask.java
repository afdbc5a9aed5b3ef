/*
 * Scroll listener for the search list that forwards each onLoadMore from the EndlessScrollListener
 * base to SearchActivity.loadNextPage for the held activity.
 */
package app.portal.callbacks;

import app.ui.EndlessScrollListener;
import com.garsavia.portal.activities.SearchActivity;

public final class SearchRefreshTask extends EndlessScrollListener {
    public final SearchActivity activity;

    public SearchRefreshTask(SearchActivity searchActivity) {
        super();
        this.activity = searchActivity;
    }

    @Override
    public void onLoadMore() {
        SearchActivity.loadNextPage(this.activity);
    }
}
