/*
 * RecyclerView adapter for recent posts that starts loading an interstitial ad and opens the
 * tapped post on each row tap. onCreateViewHolder builds a holder that acts as its own row click
 * listener, and onBindViewHolder stores the PostItem in it and fills the row through PostUtils.
 * onClick picks the ad network by row position, passing the AdMob ad to RecentAdMobCallback and
 * the Facebook ad to RecentFacebookListener. Each callback shows its ad once loaded, and onClick
 * then opens the post without waiting.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.garsavia.portal.R;

import app.model.PostItem;
import app.util.PostUtils;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public final class RecentNewsAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference from the constructor, so updateItems also rewrites the caller's list.
     */
    public ArrayList<PostItem> items;

    public final void updateItems(@NotNull ArrayList<PostItem> items) {
        if (items == null) {
            throw null;
        } else {
            // The argument must be a different list from items, because clear() runs first and
            // passing items itself would leave the adapter empty.
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        RecentNewsViewHolder vh   = (RecentNewsViewHolder)holder ;
        if (vh  == null) {
            throw null;
        }
        PostItem item = this.items.get(position);
        // Recorded so that a click on a recycled holder opens the post it shows now, not an
        // earlier one.
        vh.item = item;

        TextView tvItemTag = vh.itemView.findViewById(R.id.tvItemTag);
        PostUtils.loadCategoryName(tvItemTag,item);
        TextView tvItemTitle = vh.itemView.findViewById(R.id.tvItemTitle);
        PostUtils.setHtml(tvItemTitle,item.getTitle().getRendered());
        TextView tvItemDate = vh.itemView.findViewById(R.id.tvItemDate);
        Date date = PostUtils.parseDateString(new Date(), item.getDate());
        // A null parse result leaves the date text empty.
        tvItemDate.setText(date != null ? PostUtils.formatCalendarDate(date) : null);
        ImageView ivItemBg = vh.itemView.findViewById(R.id.ivItemBg);
        PostUtils.loadPostImage(ivItemBg,item);
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        if (parent == null) {
            throw null;
        } else {
            Context context  = parent.getContext();
            View view     =  LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_recent_news_item, parent, false);
            return new RecentNewsViewHolder(context, view);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public RecentNewsAdapter(@NotNull ArrayList<PostItem> items) {
        if (items == null) {
            throw null;
        } else {
            this.items = items;
        }
    }


    public static final class RecentNewsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Overwritten on every odd-position tap, so it refers only to the latest Facebook ad.
         */
        public InterstitialAd interstitialAd;

        public PostItem item;

        @NotNull
        public final Context cx;

        public final View itemView;


        @Override
        public void onClick(@NotNull View view) {
            if (view == null) {
                throw null;
            } else {
                // Even positions load an AdMob interstitial, odd ones a Facebook interstitial.
                int pos = getAdapterPosition();
                // getAdapterPosition() returns -1 when the holder has no position. Because -1 % 2
                // is -1 in Java, that case takes the Facebook branch, as 1, 3 and 5 do, while 0, 2
                // and 4 take AdMob.
                if (pos % 2 == 0) {
                    Log.e("abc", "=========Pos===" + getAdapterPosition());

                    com.google.android.gms.ads.InterstitialAd adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(cx);
                    adMobInterstitial.setAdUnitId(cx.getString(R.string.interstitial_id));
                    // Begin loading your interstitial.

                    AdRequest adRequest = new AdRequest.Builder().build();
                    adMobInterstitial.loadAd(adRequest);

                    // RecentAdMobCallback keeps this ad and shows it from onAdLoaded, while a
                    // failure only logs the error code.
                    adMobInterstitial.setAdListener(new RecentAdMobCallback(adMobInterstitial));

                }
                else {
                    Log.e("abc", "======================================");
                    interstitialAd = new InterstitialAd(cx ,cx.getString(R.string.fb_Intersitial_recent));

                    interstitialAd.setAdListener(new RecentFacebookListener(RecentNewsAdapter.RecentNewsViewHolder.this));

                    interstitialAd.loadAd();
                }

                // The post opens at once on both branches, so the activity starts while the ad is
                // still loading.
                Context context = view.getContext();

                PostItem postItem = this.item;
                // item is set in onBindViewHolder, so a holder that has been bound passes this
                // check.
                if (postItem == null) {
                    throw null;
                } else {
                    PostUtils.openPostActivity(view,context,postItem);
                }
            }
        }


        public RecentNewsViewHolder(@NotNull Context context, @NotNull View view) {
            super(view);
            if (context == null) {
                throw null;
            }
            if (view == null) {
                throw null;
            }
            cx = context;
            itemView = view;
            // The whole row is clickable here, unlike HashtagAdapter, where only the label is.
            this.itemView.setOnClickListener(this);
        }
    }

}
