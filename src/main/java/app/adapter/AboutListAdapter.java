/*
 * Shows a list of strings in a RecyclerView, with one inflated row per string and that string as
 * the row's title. The adapter keeps a reference to the caller's list rather than a copy, so the
 * row count and the texts always follow that list.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.garsavia.portal.R;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

    public final class AboutListAdapter extends Adapter {
        @NotNull
        public final ArrayList<String> items;

        @NotNull
        public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_about_list_item, parent, false);
            return new AboutViewHolder(view);
        }

        public void onBindViewHolder(@NotNull ViewHolder holder, final int position) {
            // The title view is looked up again on every bind, and its text is replaced each time
            // so a recycled row never keeps an earlier title.
            TextView titleView = (TextView) holder.itemView.findViewById(R.id.tvTitle);
            titleView.setText(items.get(position));
        }

        public int getItemCount() {
            return items.size();
        }

        public AboutListAdapter(@NotNull ArrayList<String> items) {
            super();
            this.items = items;
        }

        public static final class AboutViewHolder extends ViewHolder {
            @NotNull
            public final View itemView;

            public AboutViewHolder(@NotNull View view) {
                super(view);
                this.itemView = view;
            }
        }
    }
