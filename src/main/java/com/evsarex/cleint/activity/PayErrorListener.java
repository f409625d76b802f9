/*
 * Handles a failed request on PayActivity: it shows the error view, toasts the Volley error
 * message and dismisses the loading dialog.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class PayErrorListener implements Response.ErrorListener {

    final PayActivity activity;

    PayErrorListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.errorView.setVisibility(View.VISIBLE);
        ToastUtil.show(activity, error.getMessage());
        activity.loadingDialog.dismiss();
    }
}
