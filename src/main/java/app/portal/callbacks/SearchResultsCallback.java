/*
 * Applies one batch of search results to SearchActivity: it adds the posts to the adapter, toggles
 * the empty view and stops the pull-to-refresh spinner.
 */
package app.portal.callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garsavia.portal.R;
import app.callback.Consumer;
import app.model.PostItem;
import com.garsavia.portal.activities.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResultsCallback implements Consumer<List<PostItem>> {
    public final SearchActivity.Owner owner;

    public SearchResultsCallback(SearchActivity.Owner owner) {
        this.owner = owner;
    }

    @Override
    public void accept(List<PostItem> list) {
        // Null or empty batches add nothing. A non-empty list must be an ArrayList, or the cast
        // throws.
        if (list != null && !list.isEmpty()) {
            SearchActivity.getAdapter(this.owner.activity).addItems((ArrayList<PostItem>) list);
        }
        // The empty view follows the adapter total, not this batch, so an empty later page keeps
        // earlier results on screen.
        this.owner.activity.showEmptyView(SearchActivity.getAdapter(this.owner.activity).getItemCount() == 0);
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) this.owner.activity.findCachedViewById(R.id.swipeRefresh);
        Intrinsics.checkExpressionValueIsNotNull(swipeRefresh, "swipeRefresh");
        swipeRefresh.setRefreshing(false);
    }
}
