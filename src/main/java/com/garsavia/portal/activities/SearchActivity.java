/*
 * Runs a paged post search for one screen. onCreate (when a tag is given) or a submitted text
 * calls startSearch, which empties the adapter, puts a new SearchRefreshTask on the list and calls
 * requestPage. requestPage sends query, tagId, page and PER_PAGE to PostRepository with a
 * SearchResultsCallback that holds an Owner. Later pages come through the static loadNextPage,
 * which raises page and calls requestPage again. getAdapter and showEmptyView let outside code
 * reach the list, and at most one of query and tagId is non-null once a search has started.
 */
package com.garsavia.portal.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.PostListAdapter;
import app.callback.ViewClickListener;
import app.main.BaseActivity;
import app.model.PostItem;
import app.network.callback.PostRepository;
import app.portal.callbacks.SearchRefreshTask;
import app.portal.callbacks.SearchResultsCallback;
import app.util.PostUtils;

import com.garsavia.portal.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Searches posts by typed text, or by a tag when opened with EXTRA_TAG_ID, page after page as the
 * list is scrolled to its end. A new search starts again at page 1.
 */
public final class SearchActivity extends BaseActivity implements View.OnClickListener, ViewClickListener,
        TextView.OnEditorActionListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Intent extras: the tag's int id, and its display name, which becomes the search field's
     * hint.
     */
    public static final String EXTRA_TAG_ID = "tagId";
    public static final String EXTRA_TAG_NAME = "tagName";
    /**
     * Page size sent with every request.
     */
    private static final int PER_PAGE = 10;

    private PostListAdapter adapter;
    private String query;
    private Integer tagId;
    /**
     * 1-based page of the last request; startSearch resets it to 1.
     */
    private int page = 1;
    /**
     * Created on first use by findCachedViewById, and keeps every view looked up by id for the
     * life of the activity.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * Ties one page request to this activity for SearchResultsCallback.
     */
    public static final class Owner {
        /**
         * The activity the callback delivers results into; requestPage makes a new Owner for each
         * request.
         */
        public final SearchActivity activity;

        public Owner(SearchActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Static accessor, so code outside the class can reach the adapter and its items list.
     */
    public static PostListAdapter getAdapter(SearchActivity activity) {
        return activity.adapter;
    }

    /**
     * Requests the page after the last one, for the current text or tag.
     */
    public static void loadNextPage(SearchActivity activity) {
        // Before any text or tag is set, both fields are null and nothing is requested. Otherwise,
        // e.g. after page 1, the counter becomes 2 and that page is asked for with the same query
        // or tag.
        if (activity.query != null || activity.tagId != null) {
            activity.page++;
            activity.requestPage();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ViewCompat.setLayoutDirection(findViewById(R.id.parent), getPreferredLayoutDirection());
        // Under right-to-left the back arrow is turned half a turn so it still points back.
        if (getPrefs().isRtlEnabled()) {
            findCachedViewById(R.id.ivBack).setRotation(180.0f);
        }

        findCachedViewById(R.id.ivBack).setOnClickListener(this);
        findCachedViewById(R.id.ivSearch).setOnClickListener(this);
        ((EditText) findCachedViewById(R.id.etSearch)).setOnEditorActionListener(this);
        ((SwipeRefreshLayout) findCachedViewById(R.id.swipeRefresh)).setOnRefreshListener(this);

        // The adapter starts with an empty list and reports taps to onPostClick, because this
        // activity is its ViewClickListener.
        adapter = new PostListAdapter(new ArrayList<PostItem>(), this);
        RecyclerView rvSearch = (RecyclerView) findCachedViewById(R.id.rvSearch);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        rvSearch.setAdapter(adapter);

        // Only a tag extra starts a search by itself; without one, the screen waits for typed
        // text.
        if (getIntent().hasExtra(EXTRA_TAG_ID)) {
            // The default 0 is not used for a missing extra, since hasExtra was checked first.
            tagId = getIntent().getIntExtra(EXTRA_TAG_ID, 0);
            String tagName = getIntent().getStringExtra(EXTRA_TAG_NAME);
            if (tagName != null) {
                ((EditText) findCachedViewById(R.id.etSearch)).setHint(getString(R.string.hash_tag, tagName));
            }
            startSearch();
        }
    }

    /**
     * Clears the results and requests page 1 of the current text or tag.
     */
    private void startSearch() {
        page = 1;
        // The adapter's own list is cleared and then notified, so the screen is empty before the
        // first page arrives and old results never mix with the new search.
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        showEmptyView(false);
        // A fresh listener, so the end of the new list triggers the next page again.
        RecyclerView rvSearch = (RecyclerView) findCachedViewById(R.id.rvSearch);
        rvSearch.clearOnScrollListeners();
        rvSearch.addOnScrollListener(new SearchRefreshTask(this));
        ((SwipeRefreshLayout) findCachedViewById(R.id.swipeRefresh)).setRefreshing(true);
        requestPage();
    }

    private void requestPage() {
        // Both query and tagId are passed; after a tag start query is null, and after a typed
        // search tagId is null.
        PostRepository.INSTANCE.searchPosts(this, query, tagId, page, PER_PAGE,
                new SearchResultsCallback(new Owner(this)));
    }

    /**
     * A typed text replaces any tag; empty text searches nothing.
     */
    private void submitQuery() {
        EditText etSearch = (EditText) findCachedViewById(R.id.etSearch);
        // The text is trimmed, so text of only spaces counts as empty and leaves the current
        // results on screen.
        String text = etSearch.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        query = text;
        // Clearing the tag makes later pages and refreshes follow the typed text.
        tagId = null;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, so the keyboard is hidden only when the manager
        // exists.
        if (imm != null) {
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        }
        startSearch();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is consumed; returning false leaves every other action
        // to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            submitQuery();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else if (v.getId() == R.id.ivSearch) {
            submitQuery();
        }
    }

    @Override
    public void onPostClick(View view, PostItem postItem) {
        PostUtils.openPostActivity(view, this, postItem);
    }

    @Override
    public void onRefresh() {
        // With nothing searched yet there is nothing to reload, so the spinner that the pull
        // started is just stopped.
        if (query != null || tagId != null) {
            startSearch();
        } else {
            ((SwipeRefreshLayout) findCachedViewById(R.id.swipeRefresh)).setRefreshing(false);
        }
    }

    /**
     * true shows the empty view in place of the results.
     */
    public void showEmptyView(boolean empty) {
        // The empty view and the list are shown in turn, never both at once.
        findCachedViewById(R.id.empty_container).setVisibility(empty ? View.VISIBLE : View.GONE);
        findCachedViewById(R.id.rvSearch).setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null lookup is stored but looked up again next time, because get also returns null for
        // it. Views found once come from the map afterwards, which holds only while the layout set
        // in onCreate stays in place.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
