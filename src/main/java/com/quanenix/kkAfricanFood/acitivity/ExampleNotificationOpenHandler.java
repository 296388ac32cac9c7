/*
 * OneSignal handler that, when a notification is opened, shows the open result's text in a short
 * toast using the context given at construction.
 */
package com.quanenix.kkAfricanFood.acitivity;

import android.content.Context;
import android.widget.Toast;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

public class ExampleNotificationOpenHandler implements OneSignal.NotificationOpenedHandler {
    // This fires when a notification is opened by tapping on it.
    private final Context context;
    /**
     * Package-private, so only classes in this package can create it.
     */
    ExampleNotificationOpenHandler(Context context) {
        this.context = context;
    }
    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        Toast.makeText(context, result.toString(), Toast.LENGTH_SHORT).show();
    }
}
