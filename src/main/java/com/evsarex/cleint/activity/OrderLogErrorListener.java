/*
 * Handles a failed order log request: it shows the error view, dismisses the loading dialog and
 * toasts the Volley error message.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class OrderLogErrorListener implements Response.ErrorListener {

    final OrderLogActivity activity;

    OrderLogErrorListener(OrderLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.errorView.setVisibility(View.VISIBLE);
        activity.loadingDialog.dismiss();
        ToastUtil.show(activity.activity, error.getMessage());
    }
}
