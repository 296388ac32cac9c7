// Stand-in for the OneSignal 3.x push SDK, used because the real one needs Google Play services
// and the push server, neither of which can run here. It holds only what the app calls.
package com.onesignal;

import org.json.JSONObject;

/**
 * A notification's content. additionalData is the sender's custom data, or null.
 */
public class OSNotificationPayload {
    public JSONObject additionalData;
}
