/*
 * Checks the data layer against the local WordPress server that StandIn runs. It covers category
 * sync, post listing, loading a single post, search, media and tag loading with caching, and the
 * comment API. Before every test, setUp clears DataCache and starts the server, and tearDown stops
 * it, so each test begins with empty caches. The repository calls answer through callbacks. Each
 * test passes a callback that fills an AtomicReference, waits with StandIn.waitFor until the
 * reference is set, and only then asserts. Tests that assert a category name call sync first.
 */
package com.garsavia.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.model.CommentItem;
import app.model.CommentRequest;
import app.model.MediaItem;
import app.model.PostItem;
import app.model.Tag;
import app.network.callback.MediaLoadAction;
import app.network.callback.InstanceHolder;
import app.network.callback.ItemStore;
import app.network.callback.PostRepository;
import app.network.callback.TagRepository;
import app.settings.DataCache;
import data.network.ApiClient;
import data.network.CommentApi;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.jetbrains.anko.AsyncKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Clears the process-wide cache so that categories, media or tags cached by an earlier
        // test cannot satisfy this test's assertions, especially the assertSame cache checks.
        DataCache.INSTANCE.clearAll();
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /**
     * Turns the callback of ItemStore.syncCategories into a return value. The callback stores the
     * Boolean, and waitFor holds the test until it is non-null. The tests below get true when the
     * server answers and false when it is unreachable or answers with an error.
     */
    private Boolean sync() throws Exception {
        AtomicReference<Boolean> result = new AtomicReference<>();
        ItemStore.syncCategories(context, result::set);
        StandIn.waitFor(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void categorySyncWalksPagesAndStoresTheList() throws Exception {
        assertTrue(sync());
        // The server yields 5 categories, and id 3 is "Admission News". The list is also written
        // to shared_data under the key CATEGORIS. getPage reads 1 once the walk is over.
        assertEquals(5, DataCache.INSTANCE.getActiveCategories().size());
        assertEquals("Admission News", DataCache.INSTANCE.getActiveCategory(3).name);
        assertTrue(context.getSharedPreferences("shared_data", 0).getString("CATEGORIS", "").contains("Campus Life"));
        assertEquals(1, ItemStore.getPage());
        assertTrue(sync());
        assertEquals("a second sync replaces the list", 5, DataCache.INSTANCE.getCategories(context).size());
    }

    @Test
    public void categorySyncAnswersFalseWhenTheServerIsDownOrAnswersAnError() throws Exception {
        // Keeps the configured BASE_URL so the test can switch back to the working server after
        // trying the unreachable one.
        String baseUrl = context.getSharedPreferences("shared_data", 0).getString("BASE_URL", null);
        StandIn.pointAt("http://127.0.0.1:9/wp-json/wp/v2/");
        // The request itself fails here, yet the page counter still ends at 1, just as after a
        // successful sync.
        assertFalse(sync());
        assertEquals(1, ItemStore.getPage());
        StandIn.pointAt(baseUrl);
        assertTrue(sync());
        // Swapping /v2/ for /v9/ keeps the host reachable but requests a path the server answers
        // with an error status.
        StandIn.pointAt(baseUrl.replace("/v2/", "/v9/"));
        assertFalse("an error status fails the sync", sync());
        // The failed sync leaves the category list stored by the earlier successful sync in
        // shared_data.
        assertTrue(context.getSharedPreferences("shared_data", 0).getString("CATEGORIS", "").contains("Campus Life"));
    }

    @Test
    public void postListIsSortedByIdAndNamesItsCategory() throws Exception {
        sync();
        AtomicReference<List<PostItem>> posts = new AtomicReference<>();
        // Lists category "3", page 1, 10 per page. The 5 results come back in ascending postId
        // order, first 2 and last 22. Each result carries the category name that the earlier sync
        // made available.
        PostRepository.INSTANCE.listPosts(context, "3", null, 1, 10, posts::set);
        StandIn.waitFor(() -> posts.get() != null);
        assertEquals(5, posts.get().size());
        assertEquals(2, posts.get().get(0).postId);
        assertEquals(22, posts.get().get(4).postId);
        assertEquals("Admission News", posts.get().get(0).categoryName);
    }

    @Test
    public void onePostIsLoadedWithItsCategoryAndAnUnknownIdGivesNull() throws Exception {
        sync();
        AtomicReference<PostItem> post = new AtomicReference<>();
        // An unknown id may answer null, so waiting on post alone would never finish. This flag
        // records that the callback ran at all.
        AtomicReference<Boolean> answered = new AtomicReference<>(false);
        PostRepository.loadPost(context, "8", post::set);
        StandIn.waitFor(() -> post.get() != null);
        assertEquals("Admission News", post.get().categoryName);
        // Resets post so that the null check below reads the answer for id 999, not the leftover
        // post 8.
        post.set(null);
        PostRepository.loadPost(context, "999", item -> { post.set(item); answered.set(true); });
        StandIn.waitFor(answered::get);
        assertNull(post.get());
    }

    @Test
    public void searchByTextAndByTag() throws Exception {
        AtomicReference<List<PostItem>> found = new AtomicReference<>();
        // The text query "exam" and the tag id 2 each match 3 posts. Each call passes null for the
        // criterion it does not use.
        PostRepository.INSTANCE.searchPosts(context, "exam", null, 1, 10, found::set);
        StandIn.waitFor(() -> found.get() != null);
        assertEquals(3, found.get().size());
        // Clears the result so that waitFor waits for the tag search's own answer.
        found.set(null);
        PostRepository.INSTANCE.searchPosts(context, null, 2, 1, 10, found::set);
        StandIn.waitFor(() -> found.get() != null);
        assertEquals(3, found.get().size());
    }

    @Test
    public void mediaAndTagsComeFromTheServerThenFromTheCache() throws Exception {
        AtomicReference<MediaItem> media = new AtomicReference<>();
        // Runs MediaLoadAction through Anko's doAsync with InstanceHolder.INSTANCE as receiver and
        // no exception handler. assertSame then requires that the loaded media 102 is the very
        // object now held by DataCache.
        AsyncKt.doAsync(InstanceHolder.INSTANCE, null, new MediaLoadAction(context, 102, item -> media.set((MediaItem) item)));
        StandIn.waitFor(() -> media.get() != null);
        assertSame(media.get(), DataCache.INSTANCE.getMedia(102));
        AtomicReference<Tag> tag = new AtomicReference<>();
        TagRepository.INSTANCE.loadTag(4, context, tag::set);
        StandIn.waitFor(() -> tag.get() != null);
        assertEquals("Library", tag.get().getName());
        // With the server stopped, the second loadTag can only be answered from the cache.
        // assertSame shows that the cached object itself comes back.
        StandIn.stop();
        AtomicReference<Tag> cached = new AtomicReference<>();
        TagRepository.INSTANCE.loadTag(4, context, cached::set);
        StandIn.waitFor(() -> cached.get() != null);
        assertSame(tag.get(), cached.get());
    }

    @Test
    public void commentsAreListedAndACreatedOneIsStored() throws Exception {
        // Calls the Retrofit CommentApi directly with synchronous execute, so no waitFor is
        // needed. Post 2 has 3 comments. After one comment is created for post 5, it is the only
        // comment listed there, and its author is "Ann".
        CommentApi api = ApiClient.INSTANCE.getRetrofit(context).create(CommentApi.class);
        List<CommentItem> comments = api.getComments(2, 1, 10).execute().body();
        assertEquals(3, comments.size());
        CommentItem created = api.createComment(new CommentRequest(5, "Nice post", "Ann", "ann@example.org", "")).execute().body();
        assertNotNull(created);
        assertEquals(1, api.getComments(5, 1, 10).execute().body().size());
        assertEquals("Ann", api.getComments(5, 1, 10).execute().body().get(0).authorName);
    }
}
