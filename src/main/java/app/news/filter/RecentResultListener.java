/*
 * Consumer that appends a page of posts fetched by RecentFetchAction to the fragment's
 * recentItems, skipping any post the list already contains. It then hands the whole list to the
 * recent adapter and turns the spinner off, so onScrollChange may request another page.
 */
package app.news.filter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garsavia.portal.R;
import app.adapter.RecentNewsAdapter;
import app.callback.Consumer;
import app.model.PostItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class RecentResultListener implements Consumer {
    public final RecentFetchAction fetchAction;

    @Override
    public void accept(Object data) {
        List posts = (List)data;
        // A null result adds nothing, but the adapter is still updated and the spinner cleared.
        if (posts != null) {
            Iterable iterable = (Iterable)posts;
            Iterator iterator = iterable.iterator();

            while(iterator.hasNext()) {
                Object element = iterator.next();
                PostItem item = (PostItem)element;
                // contains relies on PostItem equality, so a post already received on an earlier
                // page is not added twice.
                if (!fetchAction.fragment.recentItems.contains(item)) {
                    fetchAction.fragment.recentItems.add(item);
                }
            }
        }

        RecentNewsAdapter adapter = fetchAction.fragment.recentAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recentAdapter");
            throw null;
        } else {
            adapter.updateItems(fetchAction.fragment.recentItems);
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout)NewsFilterFragment.getItemView(this.fetchAction.fragment).findViewById(R.id.swipeRefresh);
            Intrinsics.checkExpressionValueIsNotNull(swipeRefresh, "itemView.swipeRefresh");
            swipeRefresh.setRefreshing(false);
        }
    }

    public RecentResultListener (RecentFetchAction fetchAction) {
        this.fetchAction = fetchAction;
    }
}
