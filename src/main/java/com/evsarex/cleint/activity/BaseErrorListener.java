/*
 * Volley error callback tied to a FindPassWordTwoActivity; the handler body is empty, so a failed
 * request leaves the screen unchanged.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BaseErrorListener implements Response.ErrorListener {
    final FindPassWordTwoActivity activity;

    BaseErrorListener(final FindPassWordTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
