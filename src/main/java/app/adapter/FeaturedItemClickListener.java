/*
 * Handles taps on one page of the featured-news pager, deciding by index whether to open or
 * bookmark the post stored at position in the adapter's mItems.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garsavia.portal.R;

import app.model.PostItem;
import app.util.PostUtils;

import org.jetbrains.annotations.NotNull;

/**
 * Click listener of one featured page. index 0 is the card, which opens the post at position;
 * index 1 is the bookmark icon, which toggles that post's bookmark and its icon.
 */
public final class FeaturedItemClickListener implements View.OnClickListener {
    public final int index;

    public final int position;

    @NotNull
    public final FeaturedNewsPagerAdapter adapter;

    /**
     * The page view this listener was made for. The adapter's own view field is overwritten by
     * every page it builds, so the page is kept here.
     */
    @NotNull
    public final View view;

    @Override
    public void onClick(View v) {
        Context context = this.view.getContext();
        // Read at tap time, so position must still be inside mItems or get throws; an index other
        // than 0 or 1 still does this lookup and then nothing else.
        PostItem postItem = this.adapter.mItems.get(this.position);
        if (this.index == 0) {
            // The tapped view v is passed on, while the context comes from the stored page view.
            PostUtils.openPostActivity(v, context, postItem);
        } else if (this.index == 1) {
            // bookmarkPost also switches the icon between ic_bookmark and ic_bookmark_red.
            PostUtils.bookmarkPost(v, context, postItem, (ImageView) this.view.findViewById(R.id.ivBookmark));
        }
    }

    public FeaturedItemClickListener(int index, int position, @NotNull FeaturedNewsPagerAdapter adapter, @NotNull View view) {
        this.index = index;
        this.position = position;
        this.adapter = adapter;
        this.view = view;
    }
}
