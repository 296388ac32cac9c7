// Stand-in for the OneSignal 3.x push SDK, used because the real one needs Google Play services
// and the push server, neither of which can run here. It holds only what the app calls.
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;

import com.quanenix.kkAfricanFood.utils.MyApplication;

import java.util.UUID;

/**
 * Keeps the handlers given to init and answers idsAvailable with this install's push id.
 */
public class OneSignal {
    private static final String PREFS = "onesignal_standin";
    private static final String KEY_USER_ID = "push_user_id";

    private static NotificationReceivedHandler receivedHandler;
    private static NotificationOpenedHandler openedHandler;

    public enum OSInFocusDisplayOption {
        None, InAppAlert, Notification
    }

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public interface IdsAvailableHandler {
        void idsAvailable(String userId, String registrationId);
    }

    /**
     * Collects the handlers; init keeps them.
     */
    public static class Builder {
        private NotificationReceivedHandler received;
        private NotificationOpenedHandler opened;

        Builder() {
        }

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            received = handler;
            return this;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            opened = handler;
            return this;
        }

        /**
         * Only keeps the handlers here; the real SDK's init also starts registering the device
         * with the push service, which never happens in this stub.
         */
        public void init() {
            receivedHandler = received;
            openedHandler = opened;
        }
    }

    /**
     * The context is ignored here, while the real SDK's builder keeps it for init.
     */
    public static Builder startInit(Context context) {
        return new Builder();
    }

    /**
     * No notification is ever shown here, so the option changes nothing.
     */
    public static void setInFocusDisplaying(OSInFocusDisplayOption option) {
    }

    /**
     * Answers at once with the push id of this install, made once as a random UUID and kept in
     * the app's preferences. The registration id is null.
     */
    public static void idsAvailable(IdsAvailableHandler handler) {
        SharedPreferences prefs = MyApplication.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String userId = prefs.getString(KEY_USER_ID, null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_USER_ID, userId).apply();
        }
        handler.idsAvailable(userId, null);
    }

    /**
     * The received handler kept by the last init, or null.
     */
    public static NotificationReceivedHandler receivedHandler() {
        return receivedHandler;
    }

    /**
     * The opened handler kept by the last init, or null.
     */
    public static NotificationOpenedHandler openedHandler() {
        return openedHandler;
    }
}
