/*
 * Starts payment once the server returns the pay data. The loading dialog is dismissed first. Then
 * model.data goes either to the UnionPay assistant or to a new PayHelper, together with the
 * activity's price as text.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.AlipayModel;
import com.evsarex.cleint.pay.PayHelper;
import com.unionpay.UPPayAssistEx;

class PayNewPhoneSuccessListener implements Response.Listener<AlipayModel> {

    final PayNewPhoneActivity activity;

    PayNewPhoneSuccessListener(PayNewPhoneActivity activity) {
        this.activity = activity;
    }

    public void handlePayment(AlipayModel model) {
        activity.loadingDialog.dismiss();

        // pay type 0 goes through UnionPay, any other through the pay helper
        if (activity.payType == 0) {
            // The same model.data string goes to whichever payment path runs; this code does not
            // check its content.
            UPPayAssistEx.startPayByJAR(activity, com.unionpay.uppay.PayActivity.class,
                    null, null, model.data, "00");
        } else {
            String orderInfo = model.data;
            PayHelper helper = new PayHelper(activity);
            helper.pay(orderInfo, activity.price + "");
        }
    }

    @Override
    public void onResponse(AlipayModel response) {
        handlePayment(response);
    }
}
