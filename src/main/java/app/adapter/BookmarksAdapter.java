/*
 * Binds the bookmarked posts to rows of the view-all item layout and handles taps on them.
 * onCreateViewHolder inflates a row and wires both click targets to a BookmarkViewHolder once.
 * onBindViewHolder then fills the row from items and stores the post in the holder. A tap either
 * opens the post or, through the listener cast to BookmarksFragment, takes the post out of the
 * fragment's list and DataCache. It then refreshes the fragment's adapter and shows the empty view
 * when nothing is left.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.callback.Marker;
import app.model.PostItem;
import app.news.filter.BookmarksFragment;
import app.settings.DataCache;
import app.util.PostUtils;

import com.garsavia.portal.R;

import java.util.ArrayList;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

    /**
     * Rows of posts. Every row passes true to setBookmarkIcon, and tapping that icon removes the
     * post from the bookmarks.
     */
    public final class BookmarksAdapter extends Adapter {
        /**
         * Handed to every holder at creation; in onClick it is cast to BookmarksFragment.
         */
        @NotNull
        public Marker listener;
        /**
         * Backs getItemCount and onBindViewHolder; this adapter reads the list but never changes
         * it itself.
         */
        @NotNull
        public ArrayList<PostItem> items;

        @NotNull
        public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_view_all_item, parent, false);
            // Every holder shares this adapter's listener, captured once here.
            BookmarksAdapter.BookmarkViewHolder viewHolder = new BookmarksAdapter.BookmarkViewHolder(view, this.listener);
            return viewHolder;
        }

        public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
            // RecyclerView passes a position within 0 to getItemCount()-1, so get stays in range
            // while items is unchanged between count and bind.
            PostItem item = this.items.get(position);
            ((app.adapter.BookmarksAdapter.BookmarkViewHolder) holder).item = item;
            ImageView backgroundView = (ImageView) holder.itemView.findViewById(R.id.ivItemBg);
            PostUtils.loadPostImage(backgroundView, item);
            TextView titleView = (TextView) holder.itemView.findViewById(R.id.tvItemTitle);
            // getTitle() and getRendered() are dereferenced directly, so a post with a null title
            // throws NullPointerException here.
            PostUtils.setHtml(titleView, item.getTitle().getRendered());
            TextView dateView = (TextView) holder.itemView.findViewById(R.id.tvItemDate);
            // Parsing is relative to the current date. A null result clears the date text.
            Date date = PostUtils.parseDateString(new Date(), item.getDate());
            dateView.setText(date != null ? PostUtils.formatCalendarDate(date) : null);
            TextView tagView = (TextView) holder.itemView.findViewById(R.id.tvItemTag);
            PostUtils.loadCategoryName(tagView, item);
            ImageView bookmarkView = (ImageView) holder.itemView.findViewById(R.id.ivBookmark);
            // The constant true needs no per-post lookup, since every row in this list is a
            // bookmark.
            PostUtils.setBookmarkIcon(bookmarkView, true);
        }

        public int getItemCount() {
            return this.items.size();
        }

        public BookmarksAdapter(@NotNull ArrayList<PostItem> items, @NotNull Marker listener) {
            super();
            this.items = items;
            this.listener = listener;
        }

        public static final class BookmarkViewHolder extends ViewHolder implements View.OnClickListener {
            /**
             * Set by onBindViewHolder; null until the first bind, and replaced each time the
             * holder is reused for another post.
             */
            public PostItem item;
            @NotNull
            public final Marker listener;
            @NotNull
            public final View itemView;

            /**
             * A tap on the row parent opens the post, and a tap on the bookmark icon removes it.
             * The listener must be a BookmarksFragment, or the cast throws ClassCastException.
             */
            public void onClick(@NotNull View v) {
                // Both lookups search this row's own view tree, so only its parent layout or its
                // bookmark icon match; any other view does nothing.
                if (Intrinsics.areEqual(v, (ConstraintLayout) this.itemView.findViewById(R.id.itemParent))) {
                    Context context = v.getContext();
                    // Opens the post last bound to this holder.
                    PostUtils.openPostActivity(v, context, this.item);
                } else if (Intrinsics.areEqual(v, (ImageView) this.itemView.findViewById(R.id.ivBookmark))) {
                    BookmarksFragment fragment = (BookmarksFragment) this.listener;
                    PostItem item = this.item;
                    // The post is removed from the fragment's list before the refresh and the
                    // emptiness check, so both see the shortened list.
                    fragment.bookmarkedList.remove(item);
                    Context context = fragment.requireContext();
                    // The cached copy is removed as well, so the bookmark stays gone after reload.
                    DataCache.INSTANCE.removeBookmark(context, item);
                    // Refreshes fragment.adapter as a whole rather than one position, so every row
                    // is rebound from the shortened list.
                    fragment.adapter.notifyDataSetChanged();
                    // last bookmark removed: show the empty state
                    if (fragment.bookmarkedList.isEmpty()) {
                        fragment.showEmptyView(true);
                    }
                }

            }

            /**
             * Click listeners are attached once per holder. Binding only swaps the item.
             */
            public BookmarkViewHolder(@NotNull View view, @NotNull Marker listener) {
                super(view);
                this.itemView = view;
                this.listener = listener;
                ((ConstraintLayout) this.itemView.findViewById(R.id.itemParent)).setOnClickListener(this);
                ((ImageView) this.itemView.findViewById(R.id.ivBookmark)).setOnClickListener(this);
            }
        }
    }
