package com.evsarex.cleint.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered for connectivity changes; tells each listener of every broadcast it receives.
 */
public class NetworkReceiver extends BroadcastReceiver {
    private final List<OnNetworkChangeListener> listeners = new ArrayList<OnNetworkChangeListener>();

    public interface OnNetworkChangeListener {
        void onNetworkChanged();
    }

    public void addListener(OnNetworkChangeListener listener) {
        listeners.add(listener);
    }

    public void removeListener(OnNetworkChangeListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        for (OnNetworkChangeListener listener : new ArrayList<OnNetworkChangeListener>(listeners)) {
            listener.onNetworkChanged();
        }
    }
}
