package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.OrderDetailModel;

class PaySuccessListener implements Response.Listener<OrderDetailModel> {

    final PayActivity activity;

    PaySuccessListener(PayActivity activity) {
        this.activity = activity;
    }

    /**
     * Only code 2000 dismisses the dialog and shows the order. Any other code leaves the dialog
     * showing.
     */
    public void handlePayOrder(OrderDetailModel model) {
        if (model.code == 2000) {
            activity.loadingDialog.dismiss();
            activity.orderDetail = model.data;
            activity.showOrderDetail();
        }
    }

    @Override
    public void onResponse(OrderDetailModel response) {
        handlePayOrder(response);
    }
}
