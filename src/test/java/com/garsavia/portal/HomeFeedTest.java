/*
 * Drives the home screen's category tabs, each a NewsFilterFragment inside the main activity that
 * StartedApp provides. A tab's first page splits into 3 featured and 7 recent posts. Scrolling to
 * the bottom appends the next page, and onRefresh starts over from page one. The tests also follow
 * the intents started by the view-all links, the cards and the bookmark icon. They check that a
 * refresh bringing recent posts shows that section again, and that a tab with no posts shows its
 * empty state. Everything runs asynchronously, so each check waits on adapter sizes or visibility
 * before asserting.
 */
package com.garsavia.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.adapter.FeaturedItemClickListener;
import app.model.FeedFilter;
import app.model.PostItem;
import app.news.filter.NewsFilterFragment;
import app.settings.DataCache;
import com.garsavia.portal.activities.PostActivity;
import com.garsavia.portal.activities.ViewAllActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.WordPressServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest extends StartedApp {
    @Test
    public void firstPageSplitsIntoFeaturedAndRecentThenNextPageIsAppended() throws Exception {
        NewsFilterFragment academics = StandIn.tab(main, 0);
        StandIn.waitFor(() -> academics.recentAdapter.items.size() == 7);
        assertEquals(3, academics.featuredAdapter.mItems.size());
        NestedScrollView scroll = academics.getView().findViewById(R.id.nestedParent);
        // A scrollY of 100000 puts the position beyond any content height, which triggers loading
        // the next page. It adds 2 recent posts, and 3 featured + 7 + 2 recent gives 12 distinct
        // ids.
        academics.onScrollChange(scroll, 0, 100000, 0, 0);
        StandIn.waitFor(() -> academics.recentAdapter.items.size() == 9);
        List<PostItem> shown = new ArrayList<>(academics.featuredAdapter.mItems);
        shown.addAll(academics.recentAdapter.items);
        HashSet<Integer> ids = new HashSet<>();
        for (PostItem post : shown) {
            ids.add(post.postId);
        }
        assertEquals("no post repeats across pages", 12, ids.size());
    }

    @Test
    public void viewAllLinksAndCardsOpenTheirScreens() throws Exception {
        NewsFilterFragment academics = StandIn.tab(main, 0);
        StandIn.waitFor(() -> academics.featuredAdapter.mItems.size() == 3);
        View root = academics.getView();
        // The featured view-all link opens ViewAllActivity for category 1 with the RECENT filter
        // passed as an int extra. The -1 default applies only when that extra is missing.
        academics.onClick(root.findViewById(R.id.tvFeaturedNewsViewAll));
        Intent viewAll = shadowOf(main).getNextStartedActivity();
        assertEquals(ViewAllActivity.class.getName(), viewAll.getComponent().getClassName());
        assertEquals(1, viewAll.getIntExtra("categoryId", 0));
        assertEquals(FeedFilter.RECENT, FeedFilter.companion.fromValue(viewAll.getIntExtra("categoryFeatures", -1)));
        // The admissionText link starts a screen whose categoryName extra is "Admission News".
        academics.onClick(root.findViewById(R.id.admissionText));
        assertEquals("Admission News", shadowOf(main).getNextStartedActivity().getStringExtra("categoryName"));
        View card = new View(main);
        // A listener built with 0 and position 0 opens PostActivity, with the first featured post
        // serialized as JSON in the postItem extra. One built with 1 and an inflated item page
        // bookmarks that post when its ivBookmark icon is clicked.
        new FeaturedItemClickListener(0, 0, academics.featuredAdapter, card).onClick(card);
        Intent post = shadowOf(main).getNextStartedActivity();
        assertEquals(PostActivity.class.getName(), post.getComponent().getClassName());
        assertTrue(post.getStringExtra("postItem").contains("\"id\":" + academics.featuredAdapter.mItems.get(0).postId));
        View page = main.getLayoutInflater().inflate(R.layout.adapter_featured_news_item, null);
        View icon = page.findViewById(R.id.ivBookmark);
        new FeaturedItemClickListener(1, 0, academics.featuredAdapter, page).onClick(icon);
        assertTrue(DataCache.INSTANCE.getBookmarksById().containsKey(academics.featuredAdapter.mItems.get(0).postId));
    }

    @Test
    public void pullToRefreshStartsAgainFromTheFirstPage() throws Exception {
        NewsFilterFragment academics = StandIn.tab(main, 0);
        StandIn.waitFor(() -> academics.recentAdapter.items.size() == 7);
        academics.onScrollChange(academics.getView().findViewById(R.id.nestedParent), 0, 100000, 0, 0);
        StandIn.waitFor(() -> academics.recentAdapter.items.size() == 9);
        // After two pages, a refresh must leave exactly 7 recent and 3 featured posts, so page one
        // replaces the list rather than being added to it.
        academics.onRefresh();
        StandIn.waitFor(() -> academics.recentAdapter.items.size() == 7 && academics.featuredAdapter.mItems.size() == 3);
    }

    @Test
    public void aRefreshThatBringsRecentPostsShowsTheRecentSectionAgain() throws Exception {
        // Tab 3 first loads only featured posts, so its recent section starts as GONE.
        NewsFilterFragment campusLife = StandIn.tab(main, 3);
        StandIn.waitFor(() -> campusLife.featuredAdapter.mItems.size() == 3);
        View recentSection = campusLife.getView().findViewById(R.id.rlRecentNews);
        assertEquals(View.GONE, recentSection.getVisibility());
        // Reflection reaches the server's private posts array so the test can add a post that the
        // server will serve. The deep copy keeps the first post's other fields, with id 999 and
        // category 4 as its only category. After the refresh, that post becomes tab 3's single
        // recent item.
        Field postsField = WordPressServer.class.getDeclaredField("posts");
        postsField.setAccessible(true);
        JsonArray posts = (JsonArray) postsField.get(StandIn.server);
        JsonObject newPost = posts.get(0).getAsJsonObject().deepCopy();
        newPost.addProperty("id", 999);
        JsonArray categories = new JsonArray();
        categories.add(4);
        newPost.add("categories", categories);
        posts.add(newPost);
        campusLife.onRefresh();
        StandIn.waitFor(() -> campusLife.recentAdapter.items.size() == 1);
        assertEquals(View.VISIBLE, recentSection.getVisibility());
        assertEquals(View.VISIBLE, campusLife.getView().findViewById(R.id.tvRecentNewsTitle).getVisibility());
    }

    @Test
    public void categoryWithoutPostsShowsTheEmptyState() throws Exception {
        // Tab 4 has no posts. The empty container becomes visible, and the scrolling content is
        // hidden.
        NewsFilterFragment research = StandIn.tab(main, 4);
        View empty = research.getView().findViewById(R.id.emptyStateContainer);
        StandIn.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, research.getView().findViewById(R.id.nestedParent).getVisibility());
    }
}
