/*
 * Decorates another RecyclerView adapter with native ad rows. Positions are mapped by isAdPosition
 * and toWrappedPosition: ad positions are served by AdViewHolder, and every other position goes to
 * the wrapped adapter at its shifted index. A data observer on the wrapped adapter turns each of
 * its changes into a full refresh. When attached to a grid, a replacement span lookup is
 * installed. Instances are built from Params, which Builder.Companion.create fills with the
 * default interval.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * Wraps the recent-news adapter and puts one native-ad row after every adInterval posts. The posts
 * keep their order; only their positions shift by the ad rows before them. Example with an
 * interval of 4: positions 0-3 are posts 0-3, 4 is an ad, 5-8 are posts 4-7, 9 is an ad. An ad
 * row loads its own native ad once, stays hidden until the ad is there, and stays hidden when the
 * load fails.
 */
public final class NativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of the ad rows. The wrapped adapter's own view types pass through unchanged.
     */
    private static final int TYPE_NATIVE_AD = 900;

    /**
     * Posts between two ad rows.
     */
    private static final int DEFAULT_AD_INTERVAL = 4;

    /**
     * Fixed at construction; placementId, the wrapped adapter and adInterval are read on every
     * count, type and bind call.
     */
    @NotNull
    public final Params params;

    /**
     * True when the row at position is an ad row rather than a post.
     */
    public final boolean isAdPosition(int position) {
        // With an interval of 4 the divisor is 5, so positions 4, 9 and 14 are ads: (4+1)%5 and
        // (9+1)%5 are 0, while (5+1)%5 is 1.
        return (position + 1) % (this.params.adInterval + 1) == 0;
    }

    /**
     * Position in the wrapped adapter of the post shown at position; ad rows before it are not
     * counted.
     */
    private int toWrappedPosition(int position) {
        // Subtracts the ad rows up to this position: for 8, (8+1)/5 is 1, so it maps to post 7;
        // for 3 nothing is subtracted. Only used for non-ad positions, where this count equals the
        // ads before it.
        return position - (position + 1) / (this.params.adInterval + 1);
    }

    @Override
    public int getItemCount() {
        // Read from the wrapped adapter on each call, so the total follows its changes; with 8
        // posts the total is 10 and the last row, 9, is an ad.
        int count = this.params.adapter.getItemCount();
        // One ad row after each full group of adInterval posts, so 3 posts give no ad and 8 give two.
        return count + count / this.params.adInterval;
    }

    @Override
    public int getItemViewType(int position) {
        // Non-ad rows report the wrapped adapter's type for their mapped position; that type must
        // differ from 900, or onCreateViewHolder would build an ad row for a post.
        return this.isAdPosition(position) ? TYPE_NATIVE_AD : this.params.adapter.getItemViewType(this.toWrappedPosition(position));
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_NATIVE_AD) {
            // Ad rows are built in code from the parent's context, with no layout file.
            return new AdViewHolder(parent.getContext());
        }
        // Every other type goes to the wrapped adapter, so post holders are created and bound by
        // that adapter only.
        return this.params.adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        if (this.isAdPosition(position)) {
            // The cast holds because this position reported TYPE_NATIVE_AD and onCreateViewHolder
            // made an AdViewHolder for that type.
            AdViewHolder adHolder = (AdViewHolder) holder;
            // One load per ad row: a row that already asked keeps its ad, or stays hidden if that
            // load failed.
            if (adHolder.nativeAd == null) {
                // The row's own context and the configured placement identify the ad to request.
                NativeAd nativeAd = new NativeAd(adHolder.itemView.getContext(), this.params.placementId);
                adHolder.nativeAd = nativeAd;
                // The listener shows and fills the row when the ad loads, and hides it on an error.
                nativeAd.setAdListener(new GridAdListener(adHolder, nativeAd));
                // loadAd returns before the ad arrives, so binding finishes with the row still
                // hidden.
                nativeAd.loadAd();
            }
        } else {
            // The wrapped adapter binds its own holder at the shifted index, e.g. position 5 binds
            // post 4.
            this.params.adapter.onBindViewHolder(holder, this.toWrappedPosition(position));
        }
    }

    /**
     * In a grid, ad rows take their span size from the layout manager's own lookup and posts one
     * span each (GridSpanLookup).
     */
    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets a lookup, and its previous lookup is handed to
        // GridSpanLookup.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
            gridManager.setSpanSizeLookup(new GridSpanLookup(this, gridManager.getSpanSizeLookup()));
        }
    }

    /**
     * The wrapped adapter is given its posts directly (updateItems) and notifies only itself; every
     * change it reports is passed on as a full change, because the ad rows shift the positions.
     */
    public NativeAdAdapter(@NotNull Params params, DefaultConstructorMarker marker) {
        this.params = params;
        // Registered once here; the wrapped adapter's notifications reach this adapter's
        // RecyclerView only through this observer.
        this.params.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                NativeAdAdapter.this.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                NativeAdAdapter.this.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                NativeAdAdapter.this.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                NativeAdAdapter.this.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                NativeAdAdapter.this.notifyDataSetChanged();
            }
        });
    }

    /**
     * What the wrapper is built from: the ad placement, the wrapped adapter and the ad interval.
     */
    public static final class Params {
        @NotNull
        public final String placementId;

        @NotNull
        public final RecyclerView.Adapter adapter;

        /**
         * Always DEFAULT_AD_INTERVAL; this constructor takes no interval.
         */
        public final int adInterval;

        public Params(@NotNull String placementId, @NotNull RecyclerView.Adapter adapter) {
            this.placementId = placementId;
            this.adapter = adapter;
            this.adInterval = DEFAULT_AD_INTERVAL;
        }
    }

    /**
     * Holds the Params made by Companion.create.
     */
    public static final class Builder {
        /**
         * Single companion instance, reached as Builder.Companion.create(...).
         */
        public static final Companion Companion = new Companion(null);

        @NotNull
        public final Params params;

        public Builder(@NotNull Params params) {
            this.params = params;
        }

        public static final class Companion {
            /**
             * Params for wrapping adapter, with ads from placementId at the default interval.
             */
            @NotNull
            public final Builder create(@NotNull String placementId, @NotNull RecyclerView.Adapter adapter) {
                return new Builder(new Params(placementId, adapter));
            }

            public Companion(DefaultConstructorMarker marker) {
            }
        }
    }

    /**
     * One ad row, built in code: a frame holding adContainer, which is hidden until its ad loads.
     * adContainer holds the ad-choices corner, the media view, title, social context, body and
     * call-to-action. The title and call-to-action go into clickableViews when the ad is
     * registered.
     */
    public static final class AdViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final LinearLayout adContainer;

        @NotNull
        public final LinearLayout adChoicesContainer;

        /**
         * The ad's media view.
         */
        @NotNull
        public final MediaView clickableContainer;

        @NotNull
        public final TextView titleView;

        @NotNull
        public final TextView socialContextView;

        @NotNull
        public final TextView bodyView;

        @NotNull
        public final Button ctaView;

        @NotNull
        public final List<View> clickableViews = new ArrayList<>();

        /**
         * The ad this row asked for; null until the row is first bound.
         */
        public NativeAd nativeAd;

        /**
         * Set by the ad listener once the ad is shown and registered.
         */
        public boolean adReady;

        public AdViewHolder(@NotNull Context context) {
            super(new FrameLayout(context));
            // dp values are multiplied by density and truncated: at density 2.0 the margin is 12
            // px, the padding 16 px and the media view 220 px tall; at 1.5 the margin is 9 px.
            float density = context.getResources().getDisplayMetrics().density;
            int margin = (int) (6 * density);
            int padding = (int) (8 * density);
            // The row root needs RecyclerView.LayoutParams; it fills the width and wraps its
            // height.
            this.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            this.adContainer = new LinearLayout(context);
            this.adContainer.setOrientation(LinearLayout.VERTICAL);
            this.adContainer.setPadding(padding, padding, padding, padding);
            FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            containerParams.setMargins(margin, margin, margin, margin);
            // Hidden until the ad loads, so a row without an ad takes no height.
            this.adContainer.setVisibility(View.GONE);
            ((FrameLayout) this.itemView).addView(this.adContainer, containerParams);

            this.adChoicesContainer = new LinearLayout(context);
            // Keeps the ad-choices content at the end edge of a full-width strip.
            this.adChoicesContainer.setGravity(Gravity.END);
            this.adContainer.addView(this.adChoicesContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            this.clickableContainer = new MediaView(context);
            // Fixed height of 110 dp, converted with the same density.
            this.adContainer.addView(this.clickableContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (110 * density)));

            this.titleView = new TextView(context);
            this.titleView.setTypeface(Typeface.DEFAULT_BOLD);
            this.titleView.setMaxLines(2);
            this.adContainer.addView(this.titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            this.socialContextView = new TextView(context);
            this.socialContextView.setTextSize(12);
            this.adContainer.addView(this.socialContextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            this.bodyView = new TextView(context);
            this.bodyView.setTextSize(12);
            this.bodyView.setMaxLines(3);
            this.adContainer.addView(this.bodyView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            this.ctaView = new Button(context);
            // The call-to-action wraps its content instead of filling the width.
            this.adContainer.addView(this.ctaView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
