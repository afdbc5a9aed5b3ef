/*
 * Turns a tapped push notification into an activity start, using the context given at construction
 * both to build the intent and to launch SplashActivity.
 */
package app.news.portal.notification;

import android.content.Context;
import android.content.Intent;

import com.garsavia.portal.activities.SplashActivity;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

/**
 * Opens the app when a push is tapped: SplashActivity starts in a new task with the push's launch
 * URL as EXTRA_TITLE, and SplashActivity.navigateNext opens the post that URL names.
 */
public final class NotificationHandler implements OneSignal.NotificationOpenedHandler {
    public final Context context;

    public NotificationHandler(Context context) {
        this.context = context;
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        // A push without a launch URL puts a null extra, so the splash falls back to the main page.
        String launchUrl = result.notification.payload.launchURL;
        Intent intent = new Intent(context, SplashActivity.class);
        // A context that is not an activity, such as the application context, needs this flag to
        // start an activity at all.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_TITLE, launchUrl);
        context.startActivity(intent);
    }
}
