package com.garsavia.portal.activities;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.news.portal.notification.NotificationHandler;

import d.b.a.c_2;
import d.b.a.f_2;
import d.d.b.b.h.a.d42;
import app.util.g1;

public final class NewsApplication extends Application {
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        /**
         * The marker argument is never read.
         */
        public Companion(g.m.c.f_2 marker) {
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

        // All builder fields are set before builder.a() is called.
        g1.g_2 builder = g1.d(this);
        builder.b = new NotificationHandler(this);
        g1.o displayOption = g1.o.Notification;
        builder.i = false;
        builder.j = displayOption;
        builder.g = true;
        builder.a();

        SharedPreferences prefs = this.getSharedPreferences("shared_data", Context.MODE_PRIVATE);
        // Defaults to true, so notifications stay enabled unless the preference was stored as
        // false.
        boolean notificationEnabled = prefs.getBoolean("IS_PUSH_NOTIFICATION_ENABLED", true);
        // Applied after the builder above has been configured.
        g1.a(notificationEnabled);

        c_2.b(this).a(f_2.HIGH);
        d42.a().a(this, null, InitCallback.INSTANCE);
    }

    public static final void setPushNotificationsEnabled(boolean enabled) {
    }
}
