// Stand-in for the RongIM chat SDK (io.rong.imkit.PushNotificationManager): shows a chat push.
// Here a push is written to the log, as no push service reaches this machine.
package io.rong.imkit;

import android.util.Log;

import io.rong.notification.PushNotificationMessage;

public class PushNotificationManager {
    private static final PushNotificationManager INSTANCE = new PushNotificationManager();

    public static PushNotificationManager getInstance() {
        return INSTANCE;
    }

    public void onReceivePush(PushNotificationMessage message) {
        Log.i("RongPush", message.getSenderId() + ": " + message.getContent());
    }
}
