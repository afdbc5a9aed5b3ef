/*
 * RecyclerView adapter that lists tags as hashtag labels and reports taps to an
 * ItemSelectListener. onCreateViewHolder gives the shared listener to each new holder, which
 * registers itself as the label's click listener. onBindViewHolder records the bound Tag in the
 * holder and fills the label, and a tap passes that recorded Tag to the listener.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavia.portal.R;

import app.callback.ItemSelectListener;
import app.model.Tag;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class HashtagAdapter extends RecyclerView.Adapter {
    public ArrayList<Tag> items;

    public ItemSelectListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HashtagAdapter.HashtagViewHolder  hashtagViewHolder = (HashtagAdapter.HashtagViewHolder)holder;
        if (hashtagViewHolder == null) {
            throw null;
        }
        Tag tag = this.items.get(position);
        // Stored so that the click handler reports the tag this recycled holder shows now, not the
        // tag it was first created for.
        hashtagViewHolder.tag = tag;
        TextView tvHashTag = hashtagViewHolder.itemView.findViewById(R.id.tvHashTag);
        // Formats the hash_tag string resource with the tag name as its argument.
        tvHashTag.setText(hashtagViewHolder.itemView.getContext().getString(R.string.hash_tag, tag.getName()));
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        if (parent == null) {
            throw null;
        } else {
            View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hashtag_item, parent, false);
            return new HashtagViewHolder(view,listener);
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the list that the constructor keeps by reference.
        return this.items.size();
    }

    public HashtagAdapter(@NotNull ArrayList<Tag> items, @NotNull ItemSelectListener listener) {
        this.items = items;
        this.listener = listener;
    }


    public static final class HashtagViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @NotNull
        public final ItemSelectListener listener;

        /**
         * Null until the first bind, so a tap before then passes null to the listener.
         */
        public Tag tag;

        @NotNull
        public final View itemView;

        @Override
        public void onClick(@NotNull View view) {
            ItemSelectListener listener = this.listener;

            Tag tag = this.tag;
            listener.onItemSelected(tag);
        }

        public HashtagViewHolder(@NotNull View view, @NotNull ItemSelectListener listener) {
            super(view);
            if (view == null) {
                throw null;
            }
            if (listener == null) {
                throw null;
            }
            itemView = view;
            this.listener = listener;
            TextView tvHashTag = view.findViewById(R.id.tvHashTag);
            // Only the label text is clickable, not the whole row.
            tvHashTag.setOnClickListener(this);
        }
    }

}
