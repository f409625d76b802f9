/*
 * Volley error callback for the version request: it shows the error's message as a toast in the
 * manager's context, reached through the request thread, and sends no message to the handler.
 */
package com.evsarex.cleint.update;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class VersionErrorListener
        implements Response.ErrorListener {
    final VersionRequestThread requestThread;

    VersionErrorListener(VersionRequestThread requestThread) {
        this.requestThread = requestThread;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.show(requestThread.updateManager.context, error.getMessage());
    }
}
