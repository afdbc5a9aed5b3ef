/*
 * Shows a list of posts in view-all rows and turns taps into interstitial ad loads followed by the
 * row's own action. onBindViewHolder fills each row and stores its post in the PostViewHolder. The
 * holder's onClick tells a row tap from a bookmark tap and starts an AdMob or Facebook
 * interstitial by the row's position. It then calls the listener or bookmarks the post.
 * updateItems replaces the whole list and addItems appends to it, each followed by a full refresh.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.garsavia.portal.R;

import app.callback.ViewClickListener;
import app.model.PostItem;
import app.util.PostUtils;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

/**
 * Adapter for the view-all list; the row and its bookmark icon both start an interstitial load,
 * then call the listener or bookmark the post.
 */
public final class PostListAdapter extends RecyclerView.Adapter {

    /**
     * The list given to the constructor, kept by reference; updateItems and addItems change it in
     * place.
     */
    public ArrayList<PostItem> items;

    public ViewClickListener listener;

    public final void updateItems(@NotNull ArrayList<PostItem> items) {
        // throw null throws NullPointerException, so a null list stops here before the adapter's
        // list is touched.
        if (items == null) {
            throw null;
        } else {
            // Contents are replaced in place; the list given to the constructor is this same
            // object, so the caller's list changes too.
            // The copy lets that same list be passed.
            items = new ArrayList<>(items);
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends a further page after the posts already shown (search results page by page).
     */
    public final void addItems(@NotNull ArrayList<PostItem> items) {
        // Appending keeps earlier positions stable; duplicates are not filtered, so a page added
        // twice shows twice. The whole list is then rebound, not only the new range.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder,final int position) {
        // A failed cast throws ClassCastException and a cast never turns a holder into null, so
        // the check below only catches a null holder.
        PostViewHolder viewAllViewHolder = (PostViewHolder)holder;
        if (viewAllViewHolder == null) {
            throw null;
        } else {
            // Stored so onClick acts on the post currently shown in this holder.
            PostItem postItem = this.items.get(position);
            viewAllViewHolder.item = postItem;

            ImageView ivItemBg = viewAllViewHolder.itemView.findViewById(R.id.ivItemBg);
            PostUtils.loadPostImage(ivItemBg,postItem);
            TextView tvItemTitle = viewAllViewHolder.itemView.findViewById(R.id.tvItemTitle);
            PostUtils.setHtml(tvItemTitle,postItem.getTitle().getRendered());
            TextView tvItemDate = viewAllViewHolder.itemView.findViewById(R.id.tvItemDate);
            Date date = PostUtils.parseDateString(new Date(), postItem.getDate());
            // A date that does not parse leaves the date text empty rather than showing the
            // previous post's date.
            tvItemDate.setText(date != null ? PostUtils.formatCalendarDate(date) : null);
            TextView tvItemTag = viewAllViewHolder.itemView.findViewById(R.id.tvItemTag);
            PostUtils.loadCategoryName(tvItemTag,postItem);
            ImageView ivBookmark = viewAllViewHolder.itemView.findViewById(R.id.ivBookmark);
            // The icon is refreshed on every bind because holders are reused for other posts.
            PostUtils.updateBookmarkIcon(ivBookmark,postItem);

        }

    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        if (parent == null) {
            throw null;
        } else {
            // The parent's context is kept by the holder for building interstitial ads.
            Context context = parent.getContext();
            View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_view_all_item, parent, false);
            // The listener is captured when the holder is created; replacing the adapter's
            // listener later only reaches holders created after that.
            return new PostViewHolder(context, view, this.listener);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * items is stored by reference, not copied; changes the caller makes later show only after a
     * notify.
     */
    public PostListAdapter(@NotNull ArrayList<PostItem> items, @NotNull ViewClickListener listener) {
        if (items == null) {
            throw null;
        } else if (listener == null) {
            throw null;
        } else {
            this.items = items;
            this.listener = listener;
        }
    }


    public static final class PostViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Holds the most recent Facebook interstitial; null until showFacebookInterstitial first
         * runs.
         */
        public InterstitialAd interstitialAd;

        @NotNull
        public final ViewClickListener listener;

        @NotNull
        public final View itemView;

        /**
         * Context from the parent at creation, used to build both kinds of interstitial and to
         * read their ad unit ids.
         */
        @NotNull
        public final Context cx;

        public PostItem item;


        @Override
        public void onClick(@NotNull View v) {
            if (v == null) {
                throw null;
            }
            else {
                // findViewById returns the view itself when its own id matches, so this tells
                // which of the two registered views was tapped.
                if (v == (ConstraintLayout) v.findViewById(R.id.itemParent)) {
                        Log.e("abc", "=======cliclk====");

                        // Even positions load an AdMob interstitial, odd ones a Facebook interstitial.
                        if (getAdapterPosition() % 2 == 0) {
                            Log.e("abc", "=========Pos===" + getAdapterPosition());
                            loadAdMobInterstitial();
                        } else {
                            // Odd positions and NO_POSITION, which is -1 and gives -1 % 2 == -1,
                            // end up here.
                            showFacebookInterstitial();
                        }



                    // Called right after the ad load starts, without waiting for it, so the
                    // listener runs on every row tap whatever the ad does.
                    listener.onPostClick(v,item);
                }
                else {

                    // Same ad choice as a row tap, then bookmarkPost gets the post and this icon.
                    if (v == (ImageView) v.findViewById(R.id.ivBookmark)) {

                        if (getAdapterPosition() % 2 == 0) {
                            Log.e("abc", "=========Pos===" + getAdapterPosition());
                            loadAdMobInterstitial();
                        } else {
                            showFacebookInterstitial();
                        }


                        Log.e("abc", "=======cliclk2====");

                        // The icon's own context, used by bookmarkPost.
                        Context context=v.getContext();


                        PostItem postItem = this.item;
                        // item is set only in onBindViewHolder; without a bind this throws a
                        // NullPointerException.
                        if (postItem == null) {
                            throw null;
                        } else {


                            // v is the bookmark icon here, so this lookup returns v itself.
                            PostUtils.bookmarkPost(v,context,postItem, (ImageView) v.findViewById(R.id.ivBookmark));

                        }
                    }
                }
            }
        }


        /**
         * A new ad object is built on every call; nothing is reused between taps.
         */
        public final void loadAdMobInterstitial() {
            Context context = cx;

            // Built from the holder's stored context, with the unit id read from resources on
            // every call.
            com.google.android.gms.ads.InterstitialAd adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
            adMobInterstitial.setAdUnitId(cx.getString(R.string.interstitial_id));
            AdRequest adRequest = new AdRequest.Builder().build();
            adMobInterstitial.loadAd(adRequest);

            // The callback is given this ad object, the one just requested.
            adMobInterstitial.setAdListener(new ViewAllAdMobCallback(adMobInterstitial));

        }

        /**
         * Requests a Facebook interstitial for the view-all placement and shows it as soon as it
         * loads; nothing is shown if loading fails.
         */
        public final void showFacebookInterstitial() {
            Log.e("abc", "======================================");
            // Overwritten on each call; the listener below shows the ad that loaded, not this field.
            interstitialAd = new InterstitialAd(cx, cx.getString(R.string.fb_Intersitial_view_all));

            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onAdLoaded(@NotNull Ad ad) {
                    if (ad == null) {
                        throw null;
                    }
                    Log.e("abc", "Interstitial ad is loaded and ready to be displayed!");
                    ((InterstitialAd) ad).show();

                }

                @Override
                public void onAdClicked(@NotNull Ad ad) {
                    if (ad == null) {
                        throw null;
                    }
                    Log.e("abc", "Interstitial ad clicked!");
                }

                @Override
                public void onLoggingImpression(@NotNull Ad ad) {
                    if (ad == null) {
                        throw null;
                    }
                    Log.e("abc", "Interstitial ad impression logged!");
                }

                // Dismissal and display need no action here.
                @Override
                public void onInterstitialDismissed(@NotNull Ad ad) {
                    if (ad == null) {
                        throw null;
                    }
                }

                @Override
                public void onError(@NotNull Ad ad, @NotNull AdError adError) {
                    if (ad == null) {
                        throw null;
                    }
                    if (adError == null) {
                        throw null;
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append("Interstitial ad failed to load: ");
                    sb.append(adError.getErrorMessage());
                    // Load failures are only logged; the tap's own action still runs.
                    Log.e("abc", sb.toString());
                }

                @Override
                public void onInterstitialDisplayed(@NotNull Ad ad) {
                    if (ad == null) {
                        throw null;
                    }
                }
            });

            // Called after setAdListener, so the load's result goes to the listener above.
            interstitialAd.loadAd();
        }
        public PostViewHolder(@NotNull Context context, @NotNull View view,@NotNull ViewClickListener listener) {
            super(view);
            if (context == null) {
                throw null;
            }
            if (view == null) {
                throw null;
            }
            if (listener == null) {
                throw null;
            }
            cx = context;
            itemView = view;


            this.listener = listener;
            ConstraintLayout itemParent = this.itemView.findViewById(R.id.itemParent);
            // Both the row and the bookmark icon go to onClick, which tells them apart by the
            // clicked view.
            itemParent.setOnClickListener(this);
            ImageView ivBookmark = this.itemView.findViewById(R.id.ivBookmark);
            ivBookmark.setOnClickListener(this);

        }
    }

}
