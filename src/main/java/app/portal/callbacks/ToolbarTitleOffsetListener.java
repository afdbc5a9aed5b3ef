/*
 * Shows the post screen's toolbar title only while its app bar is fully collapsed, and checks
 * again on every offset change.
 */
package app.portal.callbacks;

import android.view.View;
import android.widget.TextView;

import com.garsavia.portal.R;
import com.google.android.material.appbar.AppBarLayout;
import com.garsavia.portal.activities.PostActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarTitleOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final PostActivity activity;

    public ToolbarTitleOffsetListener(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        TextView textView = (TextView) this.activity.findCachedViewById(R.id.tvToolbarTitle);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvToolbarTitle");
        // The offset runs from 0 when expanded to minus the total scroll range when collapsed.
        // With a range of 300, an offset of -300 gives 300 - 300 = 0 and shows the title, while
        // -120 gives -180 and hides it.
        int abs = Math.abs(i);
        Intrinsics.checkExpressionValueIsNotNull(appBarLayout, "appBarLayout");
        // The toolbar title is only visible once the app bar is fully collapsed
        textView.setVisibility(abs - appBarLayout.getTotalScrollRange() == 0 ? View.VISIBLE : View.GONE);
    }
}
