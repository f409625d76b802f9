/*
 * Turns the insurance payment response into a move to PayNewPhoneActivity. The order id, price,
 * orderSn, type and a fixed order_type of 1 travel in a Bundle, and InsuranceServiceActivity then
 * finishes, so back does not return to it.
 */
package com.evsarex.cleint.activity;

import android.os.Bundle;

import com.android.volley.Response;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.model.InsurancePayModel;

class InsurancePayResponseListener implements Response.Listener<InsurancePayModel> {

    final InsuranceServiceActivity activity;


    InsurancePayResponseListener(InsuranceServiceActivity insuranceServiceActivity) {
        activity = insuranceServiceActivity;
    }

    /**
     * Runs for every response without checking its code; when data is null only the message is
     * shown.
     */
    public void handlePayResponse(InsurancePayModel insurancePayModel) {
        activity.loadingDialog.dismiss();
        ToastUtil.show(activity.activity, insurancePayModel.msg);
        if (insurancePayModel.data == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("orderNumber", insurancePayModel.data.orderId);
        bundle.putDouble("orderPrice", insurancePayModel.data.orderPrice);
        bundle.putString("orderSn", insurancePayModel.data.orderSn);
        bundle.putInt("type", insurancePayModel.data.orderType);
        // order_type is always 1 on this path, while type carries the orderType value from the
        // response; both keys reach PayNewPhoneActivity.
        bundle.putInt("order_type", 1);
        activity.openActivity(PayNewPhoneActivity.class, bundle);
        activity.finish();
    }

    public void onResponse(InsurancePayModel insurancePayModel) {
        handlePayResponse(insurancePayModel);
    }

}
