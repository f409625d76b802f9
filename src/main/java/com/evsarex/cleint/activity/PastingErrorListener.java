/*
 * Handles a failed request on the pasting screen by showing the error view and dismissing the
 * loading dialog, without any toast.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PastingErrorListener implements Response.ErrorListener {

    final PastingActivity activity;

    PastingErrorListener(PastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.errorView.setVisibility(View.VISIBLE);
        activity.loadingDialog.dismiss();
    }
}
