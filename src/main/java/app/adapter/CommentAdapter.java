/*
 * Binds comment items to rows that show a placeholder avatar, the author's name, a formatted date
 * and the rendered content. Each bind sets every field of the row, so a recycled row keeps no text
 * from the comment it showed before.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.model.CommentItem;
import app.util.PostUtils;

import com.garsavia.portal.R;

import java.util.ArrayList;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public final class CommentAdapter extends Adapter {
    /**
     * The list is public and not final, so a caller can swap in a new list. The row count always
     * comes from whichever list is held at the time.
     */
    @NotNull
    public ArrayList<CommentItem> items;

    @NotNull
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_comment_item, parent, false);
      CommentAdapter.CommentViewHolder viewHolder = new CommentAdapter.CommentViewHolder(view);
      return viewHolder;
   }

    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
      CommentItem comment = this.items.get(position);
      ImageView avatarView = (ImageView)holder.itemView.findViewById(R.id.ivAvatar);
      // The avatar urls are not stored with the comment, so every row shows the same placeholder.
      avatarView.setImageResource(R.mipmap.ic_launcher);
      TextView authorView = (TextView)holder.itemView.findViewById(R.id.tvCommentAuthor);
      authorView.setText(comment.authorName);
      TextView dateView = (TextView)holder.itemView.findViewById(R.id.tvCommentDate);
      // An unparsable date clears the date text.
      Date date = PostUtils.parseDateString(new Date(), comment.date);
      dateView.setText(date != null ? PostUtils.formatCalendarDate(date) : null);
      TextView contentView = (TextView)holder.itemView.findViewById(R.id.tvCommentContent);
      // The content arrives as HTML; setHtml shows it as plain text.
      PostUtils.setHtml(contentView, comment.content.rendered);
   }

    public int getItemCount() {
      return this.items.size();
   }

    public CommentAdapter(@NotNull ArrayList<CommentItem> items) {
      super();
      this.items = items;
   }

    /**
     * The holder keeps only the row view, and every child view is looked up again in
     * onBindViewHolder.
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
