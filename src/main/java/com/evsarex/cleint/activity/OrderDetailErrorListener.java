/*
 * Handles a failed order detail request: it dismisses the loading dialog, shows the error view and
 * toasts the Volley error message.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class OrderDetailErrorListener implements Response.ErrorListener {

    final OrderDetailActivity activity;

    OrderDetailErrorListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingDialog.dismiss();
        activity.errorView.setVisibility(View.VISIBLE);
        ToastUtil.show(activity.activity, error.getMessage());
    }
}
