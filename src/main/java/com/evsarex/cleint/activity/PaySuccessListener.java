/*
 * Handles the order detail loaded for PayActivity: the model is stored on the activity and shown,
 * or else the server message is toasted.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.OrderDetailModel;
import com.evsarex.cleint.util.ToastUtil;

class PaySuccessListener implements Response.Listener<OrderDetailModel> {

    final PayActivity activity;

    PaySuccessListener(PayActivity activity) {
        this.activity = activity;
    }

    /**
     * The dialog is always dismissed. Only code 2000 shows the order; any other code shows a
     * message.
     */
    public void handlePayOrder(OrderDetailModel model) {
        activity.loadingDialog.dismiss();
        if (model.code == 2000) {
            // orderDetail is assigned before showOrderDetail, so the activity holds the new order
            // when that call runs.
            activity.orderDetail = model.data;
            activity.showOrderDetail();
        } else {
            ToastUtil.show(activity, model.msg);
        }
    }

    @Override
    public void onResponse(OrderDetailModel response) {
        handlePayOrder(response);
    }
}
