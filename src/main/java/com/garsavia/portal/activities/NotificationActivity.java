/*
 * Shows saved notifications as a post list that the user can open or swipe away. onCreate wires an
 * empty adapter, the swipe helper and the back button, and starts on the empty panel. onResume
 * then refills the adapter from DataCache and chooses the list or the empty panel by item count. A
 * swipe removes the item from both the adapter and DataCache, so the two stay in step. Views are
 * looked up once and kept in viewCache by id.
 */
package com.garsavia.portal.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavia.portal.R;

import app.adapter.PostListAdapter;
import app.callback.ViewClickListener;
import app.settings.DataCache;
import app.model.PostItem;
import app.main.BaseActivity;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.util.PostUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

public final class NotificationActivity extends BaseActivity implements View.OnClickListener, ViewClickListener {
    /**
     * Set in onCreate; getAdapter and onResume throw an uninitialized-property error if it is
     * still null.
     */
    public PostListAdapter adapter;
    /**
     * Map from view id to View, created on first use by findCachedViewById.
     */
    public HashMap viewCache;
    /**
     * Drag flags are 0 and swipe flags are START|END, so items can be swiped either way but never
     * reordered.
     */
    public ItemTouchHelper.SimpleCallback itemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.START | ItemTouchHelper.END) {
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            if (recyclerView == null) {
                Intrinsics.checkParameterIsNotNull(null, "recyclerView");
                throw null;
            } else if (viewHolder == null) {
                Intrinsics.checkParameterIsNotNull(null, "viewHolder");
                throw null;
            } else if (target != null) {
                // Returning false means no move is ever applied, which matches the zero drag
                // flags.
                return false;
            } else {
                Intrinsics.checkParameterIsNotNull(null, "target");
                throw null;
            }
        }

        /**
         * A swipe either way removes the notification from the list and from DataCache, then
         * shows the empty panel when none is left.
         */
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            PostListAdapter notificationsAdapter = getAdapter(NotificationActivity.this);
            // The position is read before removal because the same index drives the list removal
            // and the adapter notice.
            int position = viewHolder.getAdapterPosition();
            PostItem removed = notificationsAdapter.items.remove(position);
            // The notice comes right after the list change so the RecyclerView's view of the data
            // matches the items list.
            notificationsAdapter.notifyItemRemoved(position);
            // The removed item's postId is the key DataCache uses to drop the stored notification,
            // so a swiped item does not come back on the next onResume.
            DataCache.INSTANCE.removeNotification(NotificationActivity.this, removed.postId);
            // With one notification left, the swipe leaves a count of 0 and the empty panel
            // replaces the list.
            updateEmptyState(notificationsAdapter.getItemCount() == 0);
        }
    };

    @Override
    public void onPostClick(View view, PostItem postItem) {
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(null, "view");
            throw null;
        } else if (postItem == null) {
            Intrinsics.checkParameterIsNotNull(null, "item");
            throw null;
        } else {
            // Opening is left to PostUtils, which gets the clicked view, this activity and the
            // item.
            PostUtils.openPostActivity(view, this, postItem);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            Intrinsics.checkParameterIsNotNull(null, "v");
            throw null;
        } else if (Intrinsics.areEqual(v, (ImageView) findCachedViewById(R.id.ivBack))) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);

        // The root view takes whatever layout direction BaseActivity reports.
        ViewCompat.setLayoutDirection(findViewById(R.id.notification_parent), getPreferredLayoutDirection());

        SharedPreferences prefs = getSharedPreferences("shared_data", MODE_PRIVATE);
        // A stored true turns the back arrow 180 degrees; a missing key leaves it unrotated.
        if (prefs.getBoolean("RTL_ENABLED", false)) {
            ImageView ivBack = (ImageView) findCachedViewById(R.id.ivBack);
            Intrinsics.checkExpressionValueIsNotNull(ivBack, "ivBack");
            ivBack.setRotation(180.0f);
        }

        // The list starts empty; items arrive in onResume, which runs after onCreate.
        final ArrayList<PostItem> notifications = new ArrayList<>();

        adapter = new PostListAdapter(notifications, this);
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.rvNotifications);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvNotifications");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RecyclerView recyclerView2 = (RecyclerView) findCachedViewById(R.id.rvNotifications);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "rvNotifications");
        PostListAdapter viewAllAdapter = this.adapter;
        if (viewAllAdapter != null) {
            recyclerView2.setAdapter(viewAllAdapter);
            // Stays on the empty panel until onResume loads and counts the items.
            updateEmptyState(true);
            new ItemTouchHelper(this.itemTouchCallback).attachToRecyclerView((RecyclerView) findCachedViewById(R.id.rvNotifications));
            ((ImageView) findCachedViewById(R.id.ivBack)).setOnClickListener(this);

            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    @Override
    public void onResume() {
        super.onResume();
        PostListAdapter viewAllAdapter = this.adapter;
        if (viewAllAdapter != null) {
            // Each return to the screen replaces the adapter's items with the current DataCache
            // notifications, so the list mirrors the cache.
            viewAllAdapter.updateItems((ArrayList) DataCache.INSTANCE.getNotifications(this));
            PostListAdapter viewAllAdapter2 = this.adapter;
            if (viewAllAdapter2 != null) {
                // The empty panel is shown when getItemCount() on the adapter returns 0.
                updateEmptyState(viewAllAdapter2.getItemCount() == 0);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * Static accessor used by the swipe callback; it throws the uninitialized-property error
     * instead of returning null.
     */
    public static final PostListAdapter getAdapter(NotificationActivity activity) {
        PostListAdapter viewAllAdapter = activity.adapter;
        if (viewAllAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        return viewAllAdapter;
    }

    /**
     * One of the list and the empty container is VISIBLE and the other is GONE, so the hidden one
     * takes no layout space.
     */
    public final void updateEmptyState(boolean empty) {
        RecyclerView recyclerView;
        LinearLayout linearLayout;
        if (empty) {
            recyclerView = (RecyclerView) findCachedViewById(R.id.rvNotifications);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvNotifications");
            recyclerView.setVisibility(View.GONE);
            linearLayout = (LinearLayout) findCachedViewById(R.id.empty_container);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "empty_container");
            linearLayout.setVisibility(View.VISIBLE);
            return;
        }
        recyclerView = (RecyclerView) findCachedViewById(R.id.rvNotifications);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvNotifications");
        recyclerView.setVisibility(View.VISIBLE);
        linearLayout = (LinearLayout) findCachedViewById(R.id.empty_container);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "empty_container");
        linearLayout.setVisibility(View.GONE);
    }

    /**
     * Looks up a view once and reuses it by id; a null result counts as a miss, so that id is
     * looked up again on the next call.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
