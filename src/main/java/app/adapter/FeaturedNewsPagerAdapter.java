/*
 * Pager adapter that builds one featured-post page for each PostItem in the list given to the
 * constructor. instantiateItem inflates a page, fills the tag, title, date, image and bookmark
 * icon through PostUtils, wires two click listeners and adds the view to the container. The
 * returned view is also the page's key object, which isViewFromObject compares by identity and
 * destroyItem removes.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.garsavia.portal.R;

import app.model.PostItem;
import app.util.PostUtils;

import java.util.ArrayList;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public final class FeaturedNewsPagerAdapter extends PagerAdapter {
    /**
     * Holds only the most recently inflated page; each instantiateItem call overwrites it.
     */
    public View view;

    public ArrayList<PostItem> mItems;

    public Context cx;

    @Override
    public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
        if (container == null) {
            throw null;
        }
        if (object == null) {
            throw null;
        }
        // The key object is the page view itself, so it can be removed from the container
        // directly.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
        if (view == null) {
            throw null;
        }
        if (object == null) {
            throw null;
        }
        return view == object;
    }

    @Override
    public int getCount() {
        // The list is held by reference, so the page count follows the caller's later changes to
        // it once the pager is notified.
        return this.mItems.size();
    }

    @Override
    @NotNull
    public Object instantiateItem(@NotNull ViewGroup container, int position) {
        if (container == null) {
            throw null;
        }
        view = LayoutInflater.from(cx).inflate(R.layout.adapter_featured_news_item, container, false);
        TextView tvTag = view.findViewById(R.id.tvTag);
        PostUtils.loadCategoryName(tvTag,this.mItems.get(position));
        TextView tvItemTitle = view.findViewById(R.id.tvItemTitle);
        PostUtils.setHtml(tvItemTitle,this.mItems.get(position).getTitle().getRendered());
        TextView tvItemDate = view.findViewById(R.id.tvItemDate);
        Date date = PostUtils.parseDateString(new Date(), this.mItems.get(position).getDate());
        // A null parse result leaves the date text empty instead of failing.
        tvItemDate.setText(date != null ? PostUtils.formatCalendarDate(date) : null);
        ImageView ivItemBg = view.findViewById(R.id.ivItemBg);
        PostUtils.loadPostImage(ivItemBg,this.mItems.get(position));
        ImageView ivBookmark = view.findViewById(R.id.ivBookmark);
        PostUtils.updateBookmarkIcon(ivBookmark,this.mItems.get(position));
        // One listener class for both targets: index 0 for the card, index 1 for the bookmark icon.
        ((CardView) view.findViewById(R.id.featuredParent)).setOnClickListener(new FeaturedItemClickListener(0, position, this, view));
        ((ImageView) view.findViewById(R.id.ivBookmark)).setOnClickListener(new FeaturedItemClickListener(1, position, this, view));
        // Index 0 puts the page first among the container's children, and the same view is
        // returned as this page's key.
        container.addView(view, 0);
        return view;
    }

    public FeaturedNewsPagerAdapter(@NotNull ArrayList<PostItem> postItems, @NotNull Context context) {
        if (postItems == null) {
            throw null;
        }
        if (context == null) {
            throw null;
        }

        // Stores the caller's list itself rather than a copy.
        mItems = postItems;
        cx = context;
    }

}
