// Stand-in for OneSignal 3's opened-push result (see OneSignal.java): the fields the app reads.
package com.onesignal;

public class OSNotificationOpenResult {
    public OSNotification notification = new OSNotification();

    public static class OSNotification {
        public OSNotificationPayload payload = new OSNotificationPayload();
    }

    public static class OSNotificationPayload {
        public String launchURL;
    }
}
