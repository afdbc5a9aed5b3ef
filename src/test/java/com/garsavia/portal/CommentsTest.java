/*
 * Drives CommentsActivity and PostCommentActivity under Robolectric, with StandIn started before
 * every test and stopped after it. Helpers open the comments of a post id, open the form from the
 * comments screen's own intent, fill fields and count the adapter's items. The tests cover listing
 * and refreshing, posting a comment that then appears, the order and messages of field validation,
 * and a failed submit.
 */
package com.garsavia.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavia.portal.activities.CommentsActivity;
import com.garsavia.portal.activities.PostCommentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /**
     * setup drives the activity through its start-up lifecycle before it is returned.
     */
    private static CommentsActivity openComments(int postId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentsActivity.class);
        intent.putExtra("postItemId", postId);
        return Robolectric.buildActivity(CommentsActivity.class, intent).setup().get();
    }

    /**
     * The form is built from the intent the comments screen itself started, so it gets whatever
     * extras that screen sends.
     */
    private static PostCommentActivity openForm(CommentsActivity comments) {
        comments.findViewById(R.id.btnPostComment).performClick();
        Intent intent = shadowOf(comments).getNextStartedActivity();
        return Robolectric.buildActivity(PostCommentActivity.class, intent).setup().get();
    }

    private static EditText field(PostCommentActivity form, int id, String text) {
        EditText editText = form.findViewById(id);
        editText.setText(text);
        return editText;
    }

    private static int count(CommentsActivity comments) {
        // Counts the items in the adapter, not the rows on screen.
        return CommentsActivity.getAdapter(comments).items.size();
    }

    @Test
    public void commentsOfAPostAreListedAndRefreshDoesNotDoubleThem() throws Exception {
        CommentsActivity comments = openComments(2);
        // The test expects three comments for post 2.
        StandIn.waitFor(() -> count(comments) == 3);
        RecyclerView list = comments.findViewById(R.id.rvComments);
        StandIn.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        TextView author = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvCommentAuthor);
        assertEquals(CommentsActivity.getAdapter(comments).items.get(0).authorName, author.getText().toString());
        // A refresh must replace the list, not append to it. The second wait, on a condition that
        // always holds, comes before the count is checked again.
        comments.onRefresh();
        StandIn.waitFor(() -> count(comments) == 3);
        StandIn.waitFor(() -> true);
        assertEquals(3, count(comments));
    }

    @Test
    public void aWrittenCommentIsPostedThenListed() throws Exception {
        CommentsActivity comments = openComments(5);
        // Post 5 starts with no comments, which the empty view shows.
        StandIn.waitFor(() -> comments.findViewById(R.id.empty_container).getVisibility() == View.VISIBLE);
        PostCommentActivity form = openForm(comments);
        field(form, R.id.etName, "Ann");
        field(form, R.id.etEmail, "ann@example.org");
        field(form, R.id.etComment, "A fine post");
        form.findViewById(R.id.btnPostComment).performClick();
        // A successful post finishes the form.
        StandIn.waitFor(form::isFinishing);
        // The comments screen reloads here only on refresh, after which the one new comment is
        // listed and the empty view is hidden.
        comments.onRefresh();
        StandIn.waitFor(() -> count(comments) == 1);
        assertEquals("Ann", CommentsActivity.getAdapter(comments).items.get(0).authorName);
        assertEquals(View.GONE, comments.findViewById(R.id.empty_container).getVisibility());
    }

    @Test
    public void fieldsAreCheckedInOrderNameEmailComment() throws Exception {
        PostCommentActivity form = openForm(openComments(5));
        View submit = form.findViewById(R.id.btnPostComment);
        EditText name = field(form, R.id.etName, "");
        EditText email = field(form, R.id.etEmail, "ab");
        EditText comment = field(form, R.id.etComment, "");
        // With the name empty, only the name gets an error and the bad email stays unmarked, so
        // checking stops at the first failing field.
        submit.performClick();
        assertEquals(form.getString(R.string.name_validation), String.valueOf(name.getError()));
        assertNull(email.getError());
        name.setText("Ann");
        submit.performClick();
        // Email has three messages: a two-character value gives the short one, an empty value the
        // empty one, and a value without an at sign the format one.
        assertEquals(form.getString(R.string.email_validation_short), String.valueOf(email.getError()));
        email.setText("");
        submit.performClick();
        assertEquals(form.getString(R.string.email_validation_empty), String.valueOf(email.getError()));
        email.setText("ann.example.org");
        submit.performClick();
        assertEquals(form.getString(R.string.email_validation_format), String.valueOf(email.getError()));
        // The comment field is checked only once the email passes.
        assertNull(comment.getError());
        email.setText("ann@example.org");
        submit.performClick();
        assertEquals(form.getString(R.string.comment_validation), String.valueOf(comment.getError()));
        StandIn.waitFor(() -> true);
        // The form must still be open after failed checks.
        assertFalse(form.isFinishing());
    }

    @Test
    public void aFailedSubmitShowsTheErrorAndStays() throws Exception {
        PostCommentActivity form = openForm(openComments(5));
        // Requests are redirected before the submit so that the post fails; the form must then
        // show the generic error toast and stay open.
        StandIn.pointAt("http://127.0.0.1:9/wp-json/wp/v2/");
        field(form, R.id.etName, "Ann");
        field(form, R.id.etEmail, "ann@example.org");
        field(form, R.id.etComment, "A fine post");
        form.findViewById(R.id.btnPostComment).performClick();
        StandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(form.getString(R.string.generic_error), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }
}
