/*
 * Checks bookmarking end to end on the main screen inherited from StartedApp. Featured cards on
 * the first home tab are bookmarked through FeaturedItemClickListener. The bookmarks page, reached
 * through the bottom bar, must then list them, open a post on tap and remove them with its icon.
 * The last test expects the bookmark to be listed again after DataCache.clearAll and a new start
 * from StandIn.startApp.
 */
package com.garsavia.portal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FeaturedItemClickListener;
import app.news.filter.BookmarksFragment;
import app.news.filter.NewsFilterFragment;
import app.settings.DataCache;
import com.garsavia.portal.activities.PostActivity;
import com.garsavia.portal.activities.common.NavigationActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookmarksTest extends StartedApp {
    /** Taps the bookmark icon of the featured cards at these positions of the first tab. */
    private void bookmarkFeatured(int... positions) throws Exception {
        // Waits until the first tab's featured adapter holds its three items before any tap.
        NewsFilterFragment academics = StandIn.tab(main, 0);
        StandIn.waitFor(() -> academics.featuredAdapter.mItems.size() == 3);
        for (int position : positions) {
            // A freshly inflated card, not one shown in a list, serves as the view the listener
            // updates. After each tap its icon must turn into the red bookmark.
            View page = main.getLayoutInflater().inflate(R.layout.adapter_featured_news_item, null);
            ImageView icon = page.findViewById(R.id.ivBookmark);
            new FeaturedItemClickListener(1, position, academics.featuredAdapter, page).onClick(icon);
            assertEquals(R.drawable.ic_bookmark_red, shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    /**
     * Selects item id 2, the bookmarks position in NavigationActivity, then finds the fragment
     * that selection placed instead of building one.
     */
    private static BookmarksFragment bookmarksPage(NavigationActivity main) throws Exception {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(2);
        StandIn.waitFor(() -> true);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BookmarksFragment) {
                return (BookmarksFragment) fragment;
            }
        }
        // Fails the test when the selection placed no bookmarks page.
        throw new AssertionError("no bookmarks page");
    }

    private static int emptyView(BookmarksFragment page) {
        return page.getView().findViewById(R.id.empty_container).getVisibility();
    }

    @Test
    public void bookmarkedPostsAreListedAndTheirIconRemovesThem() throws Exception {
        bookmarkFeatured(0, 1);
        BookmarksFragment page = bookmarksPage(main);
        // Positions 0 and 1 were bookmarked, so two entries are expected.
        assertEquals(2, page.bookmarkedList.size());
        RecyclerView list = page.getView().findViewById(R.id.rvBookmarks);
        StandIn.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        // Tapping a row must start PostActivity, read back from the next started intent.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemParent).performClick();
        assertEquals(PostActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        ImageView icon = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivBookmark);
        assertEquals(R.drawable.ic_bookmark_red, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Removing one leaves one entry both on the page and in DataCache; removing the last one
        // must bring back the empty view.
        icon.performClick();
        StandIn.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, page.bookmarkedList.size());
        assertEquals(1, DataCache.INSTANCE.getBookmarks(main).size());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivBookmark).performClick();
        assertEquals(View.VISIBLE, emptyView(page));
    }

    @Test
    public void noBookmarksShowsTheEmptyView() throws Exception {
        // With nothing bookmarked, the empty view is visible as soon as the page opens.
        assertEquals(View.VISIBLE, emptyView(bookmarksPage(main)));
    }

    @Test
    public void bookmarksSurviveARestart() throws Exception {
        bookmarkFeatured(2);
        // After clearAll and a new start, the test expects one bookmark listed and the empty view
        // hidden.
        DataCache.INSTANCE.clearAll();
        NavigationActivity again = StandIn.startApp();
        BookmarksFragment page = bookmarksPage(again);
        assertEquals(1, page.bookmarkedList.size());
        assertEquals(View.GONE, emptyView(page));
    }
}
