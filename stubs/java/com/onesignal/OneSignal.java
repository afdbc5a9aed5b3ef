// Stand-in for the OneSignal 3 push SDK (com.onesignal), whose served build needs the old Android
// support library that no registry here serves: only the members this app calls. It reaches no
// push service; it keeps the opened-push handler and the subscription so that they can be read.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    /** The handler of the last init(), which a push that is opened goes to. */
    public static NotificationOpenedHandler openedHandler;
    public static boolean subscribed = true;

    public enum OSInFocusDisplayOption { None, InAppAlert, Notification }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public static final class Builder {
        NotificationOpenedHandler handler;

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            return this;
        }

        /**
         * Ignored here, while the SDK then drops the subscription when the user turns off the
         * app's notifications.
         */
        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            return this;
        }

        public void init() {
            openedHandler = handler;
        }
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static void setSubscription(boolean enable) {
        subscribed = enable;
    }
}
