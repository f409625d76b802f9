package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class AdviserCommentErrorListener implements Response.ErrorListener {

    final AdviserCommentActivity activity;

    AdviserCommentErrorListener(AdviserCommentActivity adviserCommentActivity) {
        activity = adviserCommentActivity;
    }

    /**
     * Closes the dialog, then toasts Volley's message using the activity's activity field as the
     * context.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingDialog.dismiss();
        ToastUtil.show(activity.activity, error.getMessage());
    }
}
