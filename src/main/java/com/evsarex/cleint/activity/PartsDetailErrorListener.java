/*
 * Handles a failed parts detail request only by toasting the Volley error message; nothing else on
 * the screen changes.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class PartsDetailErrorListener implements Response.ErrorListener {

    final PartsDetailActivity activity;

    PartsDetailErrorListener(PartsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.show(activity, error.getMessage());
    }
}
