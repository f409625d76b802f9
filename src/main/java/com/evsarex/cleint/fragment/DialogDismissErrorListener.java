/*
 * Handles a failed user-info request by dismissing the loading dialog created for that loadUser
 * call.
 */
package com.evsarex.cleint.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.view.LoadingDialog;

class DialogDismissErrorListener implements Response.ErrorListener {
    final AdviserMapFragment fragment;
    private final LoadingDialog loadingDialog;

    DialogDismissErrorListener(AdviserMapFragment adviserMapFragment, LoadingDialog loadingDialog) {
        this.fragment = adviserMapFragment;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.loadingDialog.dismiss();
    }
}
