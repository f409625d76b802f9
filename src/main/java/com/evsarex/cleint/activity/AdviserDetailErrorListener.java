package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.view.LoadingDialog;

class AdviserDetailErrorListener implements Response.ErrorListener {

    final AdviserDetailActivity activity;
    private final LoadingDialog dialog;

    AdviserDetailErrorListener(AdviserDetailActivity adviserDetailActivity, LoadingDialog loadingDialog) {
        activity = adviserDetailActivity;
        dialog = loadingDialog;
    }

    /**
     * On failure only the dialog closes; nothing is bound and no message is shown.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        dialog.dismiss();
    }

}
