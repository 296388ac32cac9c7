// Stand-in for the OneSignal 3.x push SDK, used because the real one needs Google Play services
// and the push server, neither of which can run here. It holds only what the app calls.
package com.onesignal;

/**
 * The notification the user opened.
 */
public class OSNotificationOpenResult {
    public OSNotification notification;

    /**
     * Says that a notification was opened, with its additional data when it has any.
     */
    @Override
    public String toString() {
        Object data = notification == null || notification.payload == null ? null : notification.payload.additionalData;
        return data == null ? "Notification opened" : "Notification opened: " + data;
    }
}
