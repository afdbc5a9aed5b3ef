/*
 * Exercises SearchActivity. Opened from main's ivSearch icon, a text query lists results 10 per
 * page, loadNextPage adds the next 10, and a new query replaces the list. A tag id and name passed
 * as extras list that tag's posts in id order, and a query with no match shows the empty view.
 * search types into etSearch and taps the screen's own ivSearch, the same path a user takes.
 */
package com.garsavia.portal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.model.PostItem;
import com.garsavia.portal.activities.PostActivity;
import com.garsavia.portal.activities.SearchActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends StartedApp {
    private SearchActivity openFromMainScreen() {
        main.findViewById(R.id.ivSearch).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    private static void search(SearchActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.etSearch)).setText(text);
        activity.findViewById(R.id.ivSearch).performClick();
    }

    private static int results(SearchActivity activity) {
        return SearchActivity.getAdapter(activity).items.size();
    }

    @Test
    public void textSearchListsPageAfterPageAndANewQueryStartsOver() throws Exception {
        SearchActivity activity = openFromMainScreen();
        search(activity, "the");
        // "the" matches at least two full pages, so there are 10 results after the first page and
        // 20 after loadNextPage. "exam" then yields exactly 3, so a new query starts over instead
        // of appending.
        StandIn.waitFor(() -> results(activity) == 10);
        SearchActivity.loadNextPage(activity);
        StandIn.waitFor(() -> results(activity) == 20);
        search(activity, "exam");
        StandIn.waitFor(() -> results(activity) == 3);
        RecyclerView list = activity.findViewById(R.id.rvSearch);
        StandIn.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Tapping the first result's itemParent opens that post in PostActivity.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemParent).performClick();
        assertEquals(PostActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tagSearchListsThePostsOfThatTag() throws Exception {
        Intent intent = new Intent(main, SearchActivity.class);
        // Tag 2, "Deadline", is passed through the extras, so the search runs as soon as the
        // screen is set up. It returns posts 2, 8 and 12 in ascending order.
        intent.putExtra(SearchActivity.EXTRA_TAG_ID, 2);
        intent.putExtra(SearchActivity.EXTRA_TAG_NAME, "Deadline");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        StandIn.waitFor(() -> results(activity) == 3);
        List<Integer> ids = new ArrayList<>();
        for (PostItem post : SearchActivity.getAdapter(activity).items) {
            ids.add(post.postId);
        }
        assertEquals(Arrays.asList(2, 8, 12), ids);
    }

    @Test
    public void noMatchShowsTheEmptyView() throws Exception {
        SearchActivity activity = openFromMainScreen();
        // "zebra" matches nothing. The empty container becomes visible, and the adapter stays at 0
        // items.
        search(activity, "zebra");
        StandIn.waitFor(() -> activity.findViewById(R.id.empty_container).getVisibility() == View.VISIBLE);
        assertEquals(0, results(activity));
    }
}
