/*
 * Opens post screens from the Admission News tab, tab 2, and checks what PostActivity shows and
 * starts. It shows the title, category, tags and comment count, plus related posts that never
 * include the post itself. It starts the comments screen and tag search, and it bookmarks the
 * post. showAdmissions runs before each test and waits until the tab's 3 featured posts are
 * loaded, because tapFeatured reads them from the featured adapter. A post given as raw JSON with
 * no categories must still open, with no related posts.
 */
package com.garsavia.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.adapter.FeaturedItemClickListener;
import app.model.PostItem;
import app.news.filter.NewsFilterFragment;
import app.settings.DataCache;
import com.garsavia.portal.activities.CommentsActivity;
import com.garsavia.portal.activities.PostActivity;
import com.garsavia.portal.activities.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PostTest extends StartedApp {
    private NewsFilterFragment admissions;

    @Before
    public void showAdmissions() throws Exception {
        admissions = StandIn.tab(main, 2);
        StandIn.waitFor(() -> admissions.featuredAdapter.mItems.size() == 3);
    }

    /** Taps the featured card at position and opens the post screen it starts. */
    private PostActivity tapFeatured(int position) {
        View card = new View(main);
        // A listener built with 0 starts PostActivity from main. That intent is then used to build
        // the post screen under test.
        new FeaturedItemClickListener(0, position, admissions.featuredAdapter, card).onClick(card);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(PostActivity.class, intent).setup().get();
    }

    private static String text(PostActivity post, int id) {
        return String.valueOf(((TextView) post.findViewById(id)).getText());
    }

    @Test
    public void postShowsTitleTagsCommentCountAndRelatedPostsWithoutItself() throws Exception {
        PostActivity post = tapFeatured(0);
        PostItem shown = PostActivity.getPostItem(post);
        assertEquals(2, shown.postId);
        // Post 2 has one tag, "Deadline", and 4 related posts once both loads finish.
        StandIn.waitFor(() -> post.tags.size() == 1 && PostActivity.getAdapter(post).items.size() == 4);
        assertEquals("Deadline", post.tags.get(0).getName());
        assertEquals(shown.title.rendered, text(post, R.id.tvPostTitle));
        assertEquals("Admission News", text(post, R.id.tvPostCategory));
        // The comment count text begins with 3, the number of comments the server holds for post
        // 2.
        StandIn.waitFor(() -> text(post, R.id.tvComments).startsWith("3"));
        for (PostItem related : PostActivity.getAdapter(post).items) {
            assertFalse(related.postId == shown.postId);
        }
        post.findViewById(R.id.btnOpenComments).performClick();
        Intent comments = shadowOf(post).getNextStartedActivity();
        assertEquals(CommentsActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals(2, comments.getIntExtra("postItemId", 0));
        post.findViewById(R.id.ivBookmark).performClick();
        assertTrue(DataCache.INSTANCE.getBookmarksById().containsKey(2));
        // Selecting the post's tag starts SearchActivity.
        post.onItemSelected(post.tags.get(0));
        assertEquals(SearchActivity.class.getName(), shadowOf(post).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void postWithoutCommentsShowsZero() throws Exception {
        // Featured position 2 is post 13. It has no comments, so the count text starts with "0".
        PostActivity post = tapFeatured(2);
        assertEquals(13, PostActivity.getPostItem(post).postId);
        StandIn.waitFor(() -> text(post, R.id.tvComments).startsWith("0"));
    }

    @Test
    public void postWithoutCategoriesShowsWithoutRelatedPosts() throws Exception {
        Intent intent = new Intent(main, PostActivity.class);
        // Empty categories and tags leave nothing to load related posts from. The title still
        // comes from the JSON, and the screen must not finish itself.
        intent.putExtra("postItem", "{\"id\":13,\"title\":{\"rendered\":\"Loose post\"},\"categories\":[],\"tags\":[]}");
        PostActivity post = Robolectric.buildActivity(PostActivity.class, intent).setup().get();
        StandIn.waitFor(() -> text(post, R.id.tvComments).startsWith("0"));
        assertEquals("Loose post", text(post, R.id.tvPostTitle));
        assertTrue(PostActivity.getAdapter(post).items.isEmpty());
        assertFalse(post.isFinishing());
    }
}
