/*
 * Background thread that queues the version check on the shared Volley queue. It sends "type" =
 * "android" to the manager's check URL and expects an UpdateVersionModel. The thread ends as soon
 * as the request is queued, and the response and error listeners deliver the result later.
 */
package com.evsarex.cleint.update;

import android.os.Handler;

import com.android.volley.RequestQueue;
import com.evsarex.cleint.R;
import com.evsarex.cleint.model.UpdateVersionModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;

import java.util.HashMap;
import java.util.Map;

class VersionRequestThread extends Thread {

    private final Handler handler;

    final UpdateManager updateManager;

    VersionRequestThread(UpdateManager updateManager, Handler handler) {
        this.updateManager = updateManager;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            RequestQueue requestQueue = RequestManager.getRequestQueue();
            Map params = new HashMap();
            params.put("type", "android");
            ApiRequest apiRequest = new ApiRequest(this.updateManager.checkUrl, params, UpdateVersionModel.class,
                    new VersionResponseListener(this, this.handler),
                    new VersionErrorListener(this));

            requestQueue.add(apiRequest);
        } catch (Exception e) {
            this.handler.sendMessage(handler.obtainMessage(0, updateManager.context.getResources().getString(R.string.net_error)));
        }
    }
}
