/*
 * Broadcast receiver that, on every broadcast it gets, calls onMessageReceived on each registered
 * listener in the order added; the intent's contents are ignored.
 */
package com.evsarex.cleint.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class OnReceivedMessage extends BroadcastReceiver {
    /**
     * Nothing removes entries, so a listener added twice is called twice per broadcast.
     */
    public List<OnMessageReceivedListener> listeners = new ArrayList<OnMessageReceivedListener>();

    public void addListener(OnMessageReceivedListener listener) {
        this.listeners.add(listener);
    }

    public void onReceive(Context context, Intent intent) {
        for (int i = 0; i < this.listeners.size(); i++) {
            listeners.get(i).onMessageReceived();
        }
    }

    public static interface OnMessageReceivedListener {
        public void onMessageReceived();
    }
}
