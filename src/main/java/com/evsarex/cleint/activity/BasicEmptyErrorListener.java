package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BasicEmptyErrorListener implements Response.ErrorListener {

    final BasicActivity activity;

    BasicEmptyErrorListener(BasicActivity basicActivity) {
        activity = basicActivity;
    }

    /**
     * Errors are swallowed entirely; even the loading dialog stays as it is.
     */
    @Override
    public void onErrorResponse(VolleyError error) {

    }

}
