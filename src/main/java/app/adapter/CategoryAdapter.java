/*
 * Lists categories, each row showing a name and a pluralized post count, and opens a view-all
 * listing for a category when its row is tapped. The adapter hands its Marker to every view holder
 * it creates. Each bind stores the category on the holder, and the holder's click handler later
 * reads that stored category to open its listing.
 */
package app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.callback.Marker;
import app.model.Category;
import app.news.filter.CategoryFragment;
import app.util.PostUtils;

import com.garsavia.portal.R;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

    public final class CategoryAdapter extends Adapter {
        @NotNull
        public final ArrayList<Category> items;
        @NotNull
        public final Marker listener;

        @NotNull
        public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_category_item, parent, false);
            CategoryAdapter.CategoryViewHolder viewHolder = new CategoryAdapter.CategoryViewHolder(view, this.listener);
            return viewHolder;
        }

        public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
            Category item = this.items.get(position);
            ((app.adapter.CategoryAdapter.CategoryViewHolder) holder).item = item;
            TextView nameView = (TextView) holder.itemView.findViewById(R.id.tvCategoryName);
            nameView.setText(item.getName());
            TextView postsNumberView = (TextView) holder.itemView.findViewById(R.id.tvCategoryPostsNumber);
            Context context = holder.itemView.getContext();
            Resources resources = context.getResources();
            int count = item.getCount();
            // The count is both the plural quantity and the format argument, so in English 1 picks
            // the "one" form and 5 the "other" form, each with the number filled in.
            postsNumberView.setText(resources.getQuantityString(R.plurals.numberOfPosts, count, count));
        }

        public int getItemCount() {
            return this.items.size();
        }

        public CategoryAdapter(@NotNull ArrayList<Category> items, @NotNull Marker listener) {
            super();
            this.items = items;
            this.listener = listener;
        }

        public static final class CategoryViewHolder extends ViewHolder implements View.OnClickListener {
            public Category item;
            @NotNull
            public final Marker listener;
            @NotNull
            public final View itemView;

            public void onClick(@Nullable View v) {
                // The Marker given to the adapter must be a CategoryFragment, or this cast throws.
                // The fragment's itemView supplies both the view and the context, and the literal
                // 0 is passed through as the last argument.
                CategoryFragment fragment = (CategoryFragment) this.listener;
                Category item = this.item;
                View fragmentView = fragment.itemView;
                Context context = fragmentView.getContext();
                PostUtils.openViewAll(fragmentView, context, Integer.valueOf(item.getId()), item.getName(), Integer.valueOf(0));
            }

            public CategoryViewHolder(@NotNull View view, @NotNull Marker listener) {
                super(view);
                this.itemView = view;
                this.listener = listener;
                // The holder registers itself on the whole row, so a tap anywhere on it reaches
                // onClick, which uses the category from the most recent bind.
                this.itemView.setOnClickListener((View.OnClickListener) this);
            }
        }
    }
