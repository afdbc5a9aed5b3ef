/*
 * Scroll listener for the view-all list that forwards each onLoadMore from the
 * EndlessScrollListener base to ViewAllActivity.loadNextPage for the held activity.
 */
package app.portal.callbacks;

import app.ui.EndlessScrollListener;
import com.garsavia.portal.activities.ViewAllActivity;

public final class ViewAllRefreshTask extends EndlessScrollListener {
    public final ViewAllActivity activity;

    public ViewAllRefreshTask(ViewAllActivity viewAllActivity) {
        super();
        this.activity = viewAllActivity;
    }

    @Override
    public void onLoadMore() {
        ViewAllActivity.loadNextPage(this.activity);
    }
}
