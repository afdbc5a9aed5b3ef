package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ViewIds;
import app.model.CommentItem;

import com.garsavia.portal.R;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Rows for comments, inflated from adapter_comment_item. The items list is held by reference.
 */
public final class CommentAdapter extends Adapter {
    @NotNull
    public ArrayList<CommentItem> items;

    @NotNull
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_comment_item, parent, false);
      CommentAdapter.CommentViewHolder viewHolder = new CommentAdapter.CommentViewHolder(view);
      return (ViewHolder)viewHolder;
   }

    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
      CommentItem comment = this.items.get(position);
      ImageView avatarView = (ImageView)holder.itemView.findViewById(ViewIds.ivAvatar);
      throw new NullPointerException();
   }

    public int getItemCount() {
      return this.items.size();
   }

    public CommentAdapter(@NotNull ArrayList<CommentItem> items) {
      super();
      this.items = items;
   }

    /**
     * Keeps the inflated row view for binding.
     */
    public static final class CommentViewHolder extends ViewHolder {
        @NotNull
        public final View itemView;

        public CommentViewHolder(@NotNull View view) {
            super(view);
            this.itemView = view;
         }
      }
}
