/*
 * Sets up app-wide services when the Application is created: OneSignal push with a handler for
 * opened notifications, the saved push subscription choice, Glide memory use and Mobile Ads. The
 * OneSignal builder is fully configured before init, and the subscription is set only after init.
 * The companion's two methods pass true or false to the static setPushNotificationsEnabled.
 */
package com.garsavia.portal.activities;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.news.portal.notification.NotificationHandler;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NewsApplication extends Application {
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final void enableNotifications() {
            NewsApplication.setPushNotificationsEnabled(true);
        }

        public final void disableNotifications() {
            NewsApplication.setPushNotificationsEnabled(false);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // All builder fields are set before builder.init() is called.
        OneSignal.Builder builder = OneSignal.startInit(this);
        // The handler gets the Application as its Context, so it does not hold on to any Activity.
        builder.setNotificationOpenedHandler(new NotificationHandler(this));
        OneSignal.OSInFocusDisplayOption displayOption = OneSignal.OSInFocusDisplayOption.Notification;
        builder.inFocusDisplaying(displayOption);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();

        SharedPreferences prefs = this.getSharedPreferences("shared_data", Context.MODE_PRIVATE);
        // A missing key defaults to true, so a fresh install starts subscribed and only a stored
        // false turns the subscription off.
        boolean notificationEnabled = prefs.getBoolean("IS_PUSH_NOTIFICATION_ENABLED", true);
        OneSignal.setSubscription(notificationEnabled);

        Glide.get(this).setMemoryCategory(MemoryCategory.HIGH);
        // Reuses the shared InitCallback, so the result of Mobile Ads initialization is received
        // and ignored.
        MobileAds.initialize(this, InitCallback.INSTANCE);
    }

    public static final void setPushNotificationsEnabled(boolean enabled) {
    }
}
