/*
 * Moves on from the confirm screen after a successful order response: the order id, order serial
 * and total price go into an Intent for the next screen, and the confirm screen finishes.
 * onResponse only delegates to handleOrderSuccess.
 */
package com.evsarex.cleint.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.evsarex.cleint.model.OrderSuccessModel;

class ConfirmOrderSuccessListener2 implements Response.Listener<OrderSuccessModel> {

    final ActivityConfirmOrderActivity activity;

    ConfirmOrderSuccessListener2(ActivityConfirmOrderActivity activity) {
        this.activity = activity;
    }

    public void handleOrderSuccess(OrderSuccessModel model) {

        Intent intent = new Intent();
        intent.putExtra("orderNumber", model.data.orderId);
        intent.putExtra("orderSn", model.data.orderSn);
        // The price comes from the activity's already loaded orderData, not from this response, so
        // orderData must be set before this callback runs.
        intent.putExtra("orderPrice", activity.orderData.data.total);
        // payType 1 goes to PayNewPhoneActivity; any other value goes to
        // CashOnDeliverySuccessActivity.
        if (activity.payType == 1)
            intent.setClass(activity.activity, PayNewPhoneActivity.class);
        else
            intent.setClass(activity.activity, CashOnDeliverySuccessActivity.class);

        activity.startActivity(intent);
        activity.loadingDialog.dismiss();
        activity.finish();
    }

    @Override
    public void onResponse(OrderSuccessModel response) {
        handleOrderSuccess(response);
    }
}
