/*
 * Shows the comments of one post as a list. onCreate reads the post id from the intent, wires the
 * back, write and pull-to-refresh controls, installs an empty CommentAdapter, starts the shimmer
 * and runs CommentsLoader off the main thread. The loader requests page 1 with up to PER_PAGE
 * comments and hands the call to CommentsCallback together with the loader itself. The loader's
 * public activity field leads back to this screen, and the static getAdapter and setEmptyState
 * helpers give code outside the class access to the list and the empty state. A refresh clears the
 * adapter's items and repeats the same request.
 */
package com.garsavia.portal.activities;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CommentAdapter;
import app.adapter.CommentPredicate;
import app.main.BaseActivity;
import app.model.CommentItem;
import app.portal.callbacks.CommentsCallback;
import app.util.PostUtils;
import data.network.ApiClient;
import data.network.CommentApi;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.garsavia.portal.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AsyncKt;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * The comments of the post whose id comes as "postItemId", with pull to refresh, an empty state
 * and a button to write one.
 */
public final class CommentsActivity extends BaseActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Page size sent with every request. Every request asks for page 1, so at most this many
     * comments are ever fetched.
     */
    private static final int PER_PAGE = 100;

    /**
     * Holds -1 until onCreate reads the extra, and stays -1 when the intent has no "postItemId".
     * That value then goes unchanged to the request and to the write screen.
     */
    public int postItemId = -1;
    private CommentAdapter adapter;

    /**
     * Requests the comments in the background and hands them to CommentsCallback.
     */
    public static final class CommentsLoader extends Lambda<Unit> implements Function1<Object, Unit> {
        public final CommentsActivity activity;

        public CommentsLoader(CommentsActivity activity) {
            // super(1) declares the lambda's arity as one parameter, matching Function1.
            super(1);
            this.activity = activity;
        }

        @Override
        public Unit invoke(Object receiver) {
            // When getRetrofit returns null, no request is made and nothing is reported, so the
            // list stays as it was.
            Retrofit retrofit = ApiClient.INSTANCE.getRetrofit(activity);
            if (retrofit != null) {
                Call comments = retrofit.create(CommentApi.class)
                        .getComments(activity.postItemId, 1, PER_PAGE);
                // enqueue lets Retrofit run the request asynchronously, so this background job
                // returns right after scheduling it.
                comments.enqueue(new CommentsCallback(this));
            }
            return Unit.INSTANCE;
        }
    }

    public static CommentAdapter getAdapter(CommentsActivity activity) {
        return activity.adapter;
    }

    /**
     * true shows the empty view in place of the list.
     */
    public static void setEmptyState(CommentsActivity activity, boolean empty) {
        // The two views are always switched together, so exactly one of the empty container and
        // the list is visible.
        activity.findViewById(R.id.empty_container).setVisibility(empty ? View.VISIBLE : View.GONE);
        activity.findViewById(R.id.rvComments).setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        ViewCompat.setLayoutDirection(findViewById(R.id.parent), getPreferredLayoutDirection());
        // In right-to-left mode the back arrow is turned half a circle so it points the other way.
        if (getPrefs().isRtlEnabled()) {
            findViewById(R.id.ivBack).setRotation(180.0f);
        }
        postItemId = getIntent().getIntExtra("postItemId", -1);

        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.btnPostComment).setOnClickListener(this);
        ((SwipeRefreshLayout) findViewById(R.id.swipeRefresh)).setOnRefreshListener(this);

        adapter = new CommentAdapter(new ArrayList<CommentItem>());
        RecyclerView rvComments = findViewById(R.id.rvComments);
        rvComments.setLayoutManager(new LinearLayoutManager(this));
        rvComments.setAdapter(adapter);

        // Starts with the list shown rather than the empty view while the first load is pending.
        setEmptyState(this, false);
        ((ShimmerFrameLayout) findViewById(R.id.mShimmerViewContainer)).startShimmer();
        AsyncKt.doAsync(this, null, new CommentsLoader(this));
    }

    /**
     * Empties the list first, since CommentsCallback appends what it gets.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onRefresh() {
        // Items are removed in place from adapter.items, the very list the adapter displays. The
        // notify call must follow before the new request adds rows, so the view never shows stale
        // positions.
        PostUtils.removeAll(adapter.items, (Function1) CommentPredicate.INSTANCE);
        adapter.notifyDataSetChanged();
        // Same request as in onCreate, again for page 1 with PER_PAGE items.
        AsyncKt.doAsync(this, null, new CommentsLoader(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else if (v.getId() == R.id.btnPostComment) {
            // Passes this screen's post id on, so the comment being written belongs to the same
            // post.
            PostUtils.openComments(v, this, PostCommentActivity.class, postItemId);
        }
    }
}
