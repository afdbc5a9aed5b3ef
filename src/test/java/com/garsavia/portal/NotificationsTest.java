/*
 * Covers push handling. Data pushes to MyFirebaseMessagingService store the linked post in
 * DataCache and in shared_data. The notifications screen lists them newest first, and swiping
 * deletes them. A OneSignal opening or a view link goes through SplashActivity to PostActivity,
 * with the main screen always started. A malformed payload is dropped, while a notification
 * payload is posted to NotificationManager. The stored push setting decides the OneSignal
 * subscription. A post is named by the number at the end of its link, so .../8 stores post 8.
 */
package com.garsavia.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.model.PostItem;
import app.news.portal.notification.NotificationHandler;
import app.settings.DataCache;
import com.garsavia.portal.activities.NewsApplication;
import com.garsavia.portal.activities.NotificationActivity;
import com.garsavia.portal.activities.PostActivity;
import com.garsavia.portal.activities.SplashActivity;
import com.garsavia.portal.activities.common.NavigationActivity;
import com.garsavia.portal.firebase.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest extends StartedApp {
    /**
     * Hands a data message with a single "custom" entry straight to onMessageReceived. The text is
     * passed through as given, so malformed input reaches the service too.
     */
    private static void push(String custom) {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("custom", custom).build());
    }

    /**
     * Pushes post 8 and then post 2, waiting after each until it is stored so the arrival order is
     * fixed. It then opens the notifications screen through main's ivNotifications icon. Because
     * post 2 arrived last, it is listed first.
     */
    private NotificationActivity pushBoth() throws Exception {
        push("{\"u\": \"https://news-site.example/8\", \"i\": \"1\"}");
        StandIn.waitFor(() -> DataCache.INSTANCE.getNotificationsById().containsKey(8));
        push("{\"u\": \"https://news-site.example/2\", \"i\": \"2\"}");
        StandIn.waitFor(() -> DataCache.INSTANCE.getNotificationsById().containsKey(2));
        main.findViewById(R.id.ivNotifications).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
    }

    private static List<Integer> listed(NotificationActivity screen) {
        List<Integer> ids = new ArrayList<>();
        for (PostItem post : NotificationActivity.getAdapter(screen).items) {
            ids.add(post.postId);
        }
        return ids;
    }

    @Test
    public void dataPushesAreStoredAndListedNewestFirst() throws Exception {
        NotificationActivity screen = pushBoth();
        // The stored notification has its category name filled in, and its JSON, including "id":8,
        // is saved under NOTIFICATION_POSTS.
        assertEquals("Admission News", DataCache.INSTANCE.getNotificationsById().get(8).categoryName);
        assertTrue(main.getSharedPreferences("shared_data", 0).getString("NOTIFICATION_POSTS", "").contains("\"id\":8"));
        assertEquals(Arrays.asList(2, 8), listed(screen));
        RecyclerView list = screen.findViewById(R.id.rvNotifications);
        // The RecyclerView creates view holders only after layout, so the test waits for position
        // 0 before clicking it.
        StandIn.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemParent).performClick();
        assertEquals(PostActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void swipingDeletesFromListAndStorageAndTheLastShowsTheEmptyPanel() throws Exception {
        NotificationActivity screen = pushBoth();
        RecyclerView list = screen.findViewById(R.id.rvNotifications);
        StandIn.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        // Position 0 is post 2, the newest. A left swipe removes it from both the adapter and
        // DataCache. The right swipe below deletes the last one too, which empties storage and
        // hides the list.
        screen.itemTouchCallback.onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        assertEquals(Arrays.asList(8), listed(screen));
        assertFalse(DataCache.INSTANCE.getNotificationsById().containsKey(2));
        StandIn.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        screen.itemTouchCallback.onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.RIGHT);
        assertTrue(DataCache.INSTANCE.getNotifications(screen).isEmpty());
        assertEquals(View.GONE, list.getVisibility());
    }

    /** Starts the splash screen with start; returns the post screen it opens, or null. */
    private static Intent splashLeadsTo(Intent start) throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, start).setup().get();
        StandIn.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent post = null;
        List<String> started = new ArrayList<>();
        // Drains every intent the splash started, keeping the one for PostActivity if there is
        // one. The main screen must be among them whether or not a post is found.
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
            post = next.getComponent().getClassName().equals(PostActivity.class.getName()) ? next : post;
        }
        assertTrue(started.contains(NavigationActivity.class.getName()));
        return post;
    }

    @Test
    public void anOpenedPushLeadsToItsPost() throws Exception {
        // The open result carries only a launch URL. The registered openedHandler must start
        // SplashActivity through the application, and that intent then leads to post 8.
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification.payload.launchURL = "https://news-site.example/8";
        OneSignal.openedHandler.notificationOpened(result);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        Intent post = splashLeadsTo(started);
        assertEquals(PostActivity.class.getName(), post.getComponent().getClassName());
        assertTrue(post.getStringExtra("postItem").contains("\"id\":8"));
        assertTrue(OneSignal.openedHandler instanceof NotificationHandler);
    }

    @Test
    public void aLinkLeadsToItsPostAndALinkOfNoPostToTheMainScreen() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://news-site.example/2"));
        assertTrue(splashLeadsTo(link).getStringExtra("postItem").contains("\"id\":2"));
        // Id 999 does not exist on the server, so the splash starts only the main screen and
        // splashLeadsTo returns null.
        Intent unknown = new Intent(Intent.ACTION_VIEW, Uri.parse("https://news-site.example/999"));
        assertNull(splashLeadsTo(unknown));
    }

    @Test
    public void aMalformedPayloadIsDroppedAndANotificationPayloadIsShown() throws Exception {
        push("not json at all");
        // waitFor is given a condition that already holds before the test checks that the
        // malformed text left nothing stored.
        StandIn.waitFor(() -> true);
        assertTrue(DataCache.INSTANCE.getNotifications(main).isEmpty());
        // The gcm.n. keys give the RemoteMessage a notification part with this title and body. The
        // service must show it as one notification on channel "1".
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "Exam dates");
        bundle.putString("gcm.n.body", "Published today");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(bundle));
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("1", shown.get(0).getChannelId());
        assertEquals("Exam dates", shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals("Published today", shadowOf(shown.get(0)).getContentText().toString());
    }

    @Test
    public void pushSubscriptionFollowsTheStoredSetting() {
        NewsApplication app = (NewsApplication) RuntimeEnvironment.getApplication();
        // Stores the push setting as false before onCreate runs again. OneSignal.subscribed is
        // read directly afterwards and must be false.
        app.getSharedPreferences("shared_data", 0).edit().putBoolean("IS_PUSH_NOTIFICATION_ENABLED", false).commit();
        app.onCreate();
        assertFalse(OneSignal.subscribed);
    }
}
