/*
 * Handles a failed shipping request on the order detail screen by toasting the Volley error
 * message and dismissing the loading dialog.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class OrderDetailShipErrorListener implements Response.ErrorListener {

    final OrderDetailActivity activity;

    OrderDetailShipErrorListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.show(activity, error.getMessage());
        activity.loadingDialog.dismiss();
    }
}
