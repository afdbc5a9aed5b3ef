/*
 * Lists one category's posts in pages. onCreate reads the category extras, picks a FeedFilter and
 * calls loadNextPage, which runs ViewAllRefreshFunction (FEATURED) or ViewAllLoadFunction in the
 * background through Anko's doAsync. Those functions and the scroll listener ViewAllRefreshTask
 * work on this activity through its public fields and static accessors: page, isLoading,
 * categoryId, the items and posts lists, the adapter and getPostsService. isLoading keeps requests
 * from overlapping, and onRefresh resets page and every list before loading again.
 */
package com.garsavia.portal.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.PostListAdapter;
import app.callback.ViewClickListener;
import app.main.BaseActivity;
import app.model.FeedFilter;
import app.model.PostItem;
import app.portal.callbacks.ViewAllLoadFunction;
import app.portal.callbacks.ViewAllRefreshFunction;
import app.portal.callbacks.ViewAllRefreshTask;
import app.util.PostUtils;
import data.network.ApiClient;
import data.network.PostApi;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.garsavia.portal.R;

import java.util.ArrayList;

import org.jetbrains.anko.AsyncKt;

import retrofit2.Retrofit;

/**
 * All posts of one category ("categoryId", "categoryName", "categoryFeatures"), page after page as
 * the list is scrolled to its end, with pull to refresh. FEATURED lists sticky posts.
 */
public final class ViewAllActivity extends BaseActivity implements View.OnClickListener, ViewClickListener,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Page size, which the load functions read through getPerPage.
     */
    private static final int PER_PAGE = 10;

    /**
     * Set by loadNextPage before a request starts. Nothing in this class sets it back to false, so
     * loadNextPage and onRefresh both do nothing while it stays true.
     */
    public boolean isLoading;
    /**
     * The last page requested; the load functions advance it before each request.
     */
    public int page;
    /**
     * Null when the intent carries no category id.
     */
    public Integer categoryId;
    /**
     * The category name, given to each listed post.
     */
    public String query;
    /**
     * Posts loaded by ViewAllLoadFunction (RECENT and ALL).
     */
    public final ArrayList<PostItem> items = new ArrayList<>();
    /**
     * Posts loaded by ViewAllRefreshFunction (FEATURED).
     */
    public final ArrayList<PostItem> posts = new ArrayList<>();

    /**
     * Chosen once in onCreate; it decides which load function every later page uses.
     */
    private FeedFilter feedFilter;
    private PostListAdapter adapter;
    /**
     * Created on first use by getPostsService.
     */
    private PostApi postsService;

    public static PostApi getPostsService(ViewAllActivity activity) {
        // Built on the first call. If ApiClient gives no Retrofit, the result is null and the next
        // call tries again.
        if (activity.postsService == null) {
            Retrofit retrofit = ApiClient.INSTANCE.getRetrofit(activity);
            if (retrofit != null) {
                activity.postsService = retrofit.create(PostApi.class);
            }
        }
        return activity.postsService;
    }

    public static Integer getCategoryId(ViewAllActivity activity) {
        return activity.categoryId;
    }

    public static void setPage(ViewAllActivity activity, int page) {
        activity.page = page;
    }

    /**
     * The activity argument is unused; every screen gets the same page size.
     */
    public static int getPerPage(ViewAllActivity activity) {
        return PER_PAGE;
    }

    public static PostListAdapter getAdapter(ViewAllActivity activity) {
        return activity.adapter;
    }

    /**
     * true shows the empty view in place of the list.
     */
    public static void setEmptyState(ViewAllActivity activity, boolean empty) {
        activity.findViewById(R.id.empty_container).setVisibility(empty ? View.VISIBLE : View.GONE);
        activity.findViewById(R.id.rvViewAll).setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * Requests the next page unless one is on its way.
     */
    public static void loadNextPage(ViewAllActivity activity) {
        if (activity.isLoading) {
            return;
        }
        activity.isLoading = true;
        // FEATURED pages come from ViewAllRefreshFunction, given true here, and every other filter
        // uses ViewAllLoadFunction. Either one runs in the background, with null passed as
        // doAsync's exception handler.
        if (activity.feedFilter == FeedFilter.FEATURED) {
            AsyncKt.doAsync(activity, null, new ViewAllRefreshFunction(activity, true));
        } else {
            AsyncKt.doAsync(activity, null, new ViewAllLoadFunction(activity));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_all);
        ViewCompat.setLayoutDirection(findViewById(R.id.parent), getPreferredLayoutDirection());
        if (getPrefs().isRtlEnabled()) {
            findViewById(R.id.ivBack).setRotation(180.0f);
        }

        // Both ids are Integer extras, either of which may be missing or null.
        categoryId = (Integer) getIntent().getSerializableExtra("categoryId");
        String categoryName = getIntent().getStringExtra("categoryName");
        // A missing name becomes an empty title and an empty query, never null.
        query = categoryName != null ? categoryName : "";
        Integer features = (Integer) getIntent().getSerializableExtra("categoryFeatures");
        // A missing features value is read as 0 before it is mapped to a filter.
        feedFilter = FeedFilter.companion.fromValue(features != null ? features : 0);

        ((TextView) findViewById(R.id.tvTitle)).setText(query);
        findViewById(R.id.ivBack).setOnClickListener(this);
        ((SwipeRefreshLayout) findViewById(R.id.swipeRefresh)).setOnRefreshListener(this);

        // The adapter gets its own list: the callbacks copy items or posts into it.
        adapter = new PostListAdapter(new ArrayList<PostItem>(), this);
        RecyclerView rvViewAll = findViewById(R.id.rvViewAll);
        rvViewAll.setLayoutManager(new LinearLayoutManager(this));
        rvViewAll.setAdapter(adapter);
        // Added once here; onRefresh swaps it for a fresh one.
        rvViewAll.addOnScrollListener(new ViewAllRefreshTask(this));

        // The list, not the empty view, is visible while the first page loads under the shimmer.
        setEmptyState(this, false);
        ((ShimmerFrameLayout) findViewById(R.id.mShimmerViewContainer)).startShimmer();
        // page is still 0 here, so the first request is for page 1.
        loadNextPage(this);
    }

    /**
     * Starts again from page 1 with an empty list.
     */
    @Override
    public void onRefresh() {
        // A pull during a load is refused and its spinner stopped, so a second load does not start
        // on top of the first.
        if (isLoading) {
            ((SwipeRefreshLayout) findViewById(R.id.swipeRefresh)).setRefreshing(false);
            return;
        }
        // The value is 0 rather than 1 because the load functions raise page before requesting, so
        // the next request is again page 1.
        page = 0;
        // items, posts and the adapter's list are all emptied, so the reloaded first page is not
        // appended to old posts.
        items.clear();
        posts.clear();
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        // A fresh listener, so the end of the new list triggers the next page again.
        RecyclerView rvViewAll = findViewById(R.id.rvViewAll);
        rvViewAll.clearOnScrollListeners();
        rvViewAll.addOnScrollListener(new ViewAllRefreshTask(this));
        loadNextPage(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        }
    }

    @Override
    public void onPostClick(View view, PostItem postItem) {
        PostUtils.openPostActivity(view, this, postItem);
    }
}
