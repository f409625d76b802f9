package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.view.LoadingDialog;

class AdviserInfoErrorListener implements Response.ErrorListener {

    final AdviserCommentActivity activity;
    private final LoadingDialog dialog;

    AdviserInfoErrorListener(AdviserCommentActivity adviserCommentActivity, LoadingDialog loadingDialog) {
        activity = adviserCommentActivity;
        dialog = loadingDialog;
    }

    /**
     * On failure only the dialog closes; no message is toasted and the root layout is not built.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        dialog.dismiss();
    }

}
