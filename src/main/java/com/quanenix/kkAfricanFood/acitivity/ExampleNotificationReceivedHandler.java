/*
 * OneSignal handler that, for each notification received, logs it and posts a MessageEvent and
 * then a RefreshOrdersEvent to the default EventBus. It then sends an "IncomingRefresh" local
 * broadcast.
 */
package com.quanenix.kkAfricanFood.acitivity;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.onesignal.OSNotification;
import com.onesignal.OneSignal;
import com.quanenix.kkAfricanFood.eventbus.RefreshOrdersEvent;
import com.quanenix.kkAfricanFood.model.MessageEvent;
import com.quanenix.kkAfricanFood.utils.MyApplication;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ExampleNotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {
    @Override
    public void notificationReceived(OSNotification notif) {
        Log.e("tag", "changeing activity: "+notif.toString());
        JSONObject data = notif.payload.additionalData;

        EventBus messagebus = EventBus.getDefault();
        messagebus.post(new MessageEvent());

        messagebus.post(new RefreshOrdersEvent());

        // Tell local listeners to reload the incoming orders
        Intent intent = new Intent("IncomingRefresh");
        // LocalBroadcastManager delivers this only inside the app, to receivers registered for the
        // "IncomingRefresh" action.
        LocalBroadcastManager.getInstance(MyApplication.getAppContext()).sendBroadcast(intent);
    }
}
