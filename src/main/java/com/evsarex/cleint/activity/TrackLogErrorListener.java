/*
 * Volley error callback for the order log request. It shows the error view, dismisses the loading
 * dialog and toasts the error's message; TrackLogRetryClickListener hides the view again before
 * re-requesting.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class TrackLogErrorListener implements Response.ErrorListener {
    final TrackLogActivity activity;

    TrackLogErrorListener(TrackLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.errorView.setVisibility(View.VISIBLE);
        activity.loadingDialog.dismiss();
        ToastUtil.show(activity.activity, error.getMessage());
    }
}
