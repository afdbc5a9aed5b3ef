package com.garsavia.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.PostItem;
import app.settings.DataCache;
import com.garsavia.portal.activities.PostActivity;
import com.garsavia.portal.activities.ViewAllActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewAllTest extends StartedApp {
    /**
     * Both numbers are passed as Integer, which picks putExtra's Serializable overload, so null
     * can be given as categoryId.
     */
    private ViewAllActivity open(Integer categoryId, int features) {
        Intent intent = new Intent(main, ViewAllActivity.class);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("categoryName", "Any");
        intent.putExtra("categoryFeatures", Integer.valueOf(features));
        return Robolectric.buildActivity(ViewAllActivity.class, intent).setup().get();
    }

    @Test
    public void categoryPostsLoadPageAfterPage() throws Exception {
        // Category 1 has 12 posts, as the grid test shows. The first page holds 10, the next page
        // adds the last 2 for 12, and a refresh goes back to the first 10.
        ViewAllActivity viewAll = open(1, 2);
        StandIn.waitFor(() -> ViewAllActivity.getAdapter(viewAll).items.size() == 10 && !viewAll.isLoading);
        assertEquals(View.GONE, viewAll.findViewById(R.id.mShimmerViewContainer).getVisibility());
        ViewAllActivity.loadNextPage(viewAll);
        StandIn.waitFor(() -> ViewAllActivity.getAdapter(viewAll).items.size() == 12 && !viewAll.isLoading);
        viewAll.onRefresh();
        StandIn.waitFor(() -> ViewAllActivity.getAdapter(viewAll).items.size() == 10 && !viewAll.isLoading);
        // The adapter's own list is passed back as the new items; it must still hold its 10 posts
        // afterwards.
        ArrayList<PostItem> ownList = ViewAllActivity.getAdapter(viewAll).items;
        ViewAllActivity.getAdapter(viewAll).updateItems(ownList);
        assertEquals("the adapter's own list passed back keeps its posts", 10, ownList.size());
    }

    @Test
    public void tappingARowOpensThePostAndItsIconBookmarksIt() throws Exception {
        ViewAllActivity viewAll = open(1, 2);
        RecyclerView list = viewAll.findViewById(R.id.rvViewAll);
        // Waiting for row 1 means rows 0 and 1 are both bound before they are clicked.
        StandIn.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemParent).performClick();
        Intent post = shadowOf(viewAll).getNextStartedActivity();
        assertEquals(PostActivity.class.getName(), post.getComponent().getClassName());
        PostItem second = ViewAllActivity.getAdapter(viewAll).items.get(1);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivBookmark).performClick();
        // The bookmarks cache is keyed by post id, so the second row's post must be present after
        // its icon is tapped.
        assertTrue(DataCache.INSTANCE.getBookmarksById().containsKey(second.postId));
    }

    @Test
    public void categoriesGridOpensACategory() throws Exception {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(1);
        StandIn.waitFor(() -> main.findViewById(R.id.rvCategory) != null);
        RecyclerView grid = main.findViewById(R.id.rvCategory);
        StandIn.waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
        // Five categories, the same five that give the home tabs in StartTest.
        assertEquals(5, grid.getAdapter().getItemCount());
        View first = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Academics", ((TextView) first.findViewById(R.id.tvCategoryName)).getText().toString());
        assertEquals("12 posts", ((TextView) first.findViewById(R.id.tvCategoryPostsNumber)).getText().toString());
        first.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ViewAllActivity.class.getName(), intent.getComponent().getClassName());
        // The default 0 makes a missing categoryId fail.
        assertEquals(1, intent.getIntExtra("categoryId", 0));
    }

    @Test
    public void categoryWithoutPostsShowsTheEmptyState() throws Exception {
        ViewAllActivity viewAll = open(5, 0);
        StandIn.waitFor(() -> viewAll.findViewById(R.id.empty_container).getVisibility() == View.VISIBLE);
    }

    @Test
    public void featuredListsTheStickyPosts() throws Exception {
        // No category and features 1: the list must hold post ids 25, 4 and 2, in that order.
        ViewAllActivity viewAll = open(null, 1);
        StandIn.waitFor(() -> ViewAllActivity.getAdapter(viewAll).items.size() == 3);
        List<Integer> ids = new ArrayList<>();
        for (PostItem post : ViewAllActivity.getAdapter(viewAll).items) {
            ids.add(post.postId);
        }
        assertEquals(Arrays.asList(25, 4, 2), ids);
    }
}
