/*
 * Volley success callback that casts the raw response to UpdateVersionModel and posts its data as
 * message 1 to the handler.
 */
package com.evsarex.cleint.update;

import android.os.Handler;

import com.android.volley.Response;
import com.evsarex.cleint.model.UpdateVersionModel;

class VersionResponseListener
        implements Response.Listener {
    final VersionRequestThread requestThread;
    private final Handler handler;

    VersionResponseListener(VersionRequestThread requestThread, Handler handler) {
        this.requestThread = requestThread;
        this.handler = handler;
    }

    public void handleResponse(UpdateVersionModel response) {
        // Any code other than 2000 is dropped without a message, so the user sees nothing for that
        // response.
        if (response.code == 2000) {
            UpdateVersionModel.UpdateVersion version = response.data;
            this.handler.sendMessage(handler.obtainMessage(1, version));
        }
    }

    @Override
    public void onResponse(Object o) {
        this.handleResponse((UpdateVersionModel) o);
    }
}
