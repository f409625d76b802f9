/*
 * Volley success callback for the confirm-order request. It stores the parsed ConfirmOrderModel on
 * the owning ActivityConfirmOrderActivity and then asks that activity to show it.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.ConfirmOrderModel;

class ConfirmOrderResponseListener implements Response.Listener<ConfirmOrderModel> {

    final ActivityConfirmOrderActivity activity;

    ConfirmOrderResponseListener(ActivityConfirmOrderActivity activity) {
        this.activity = activity;
    }

    public void handleConfirmOrderResponse(ConfirmOrderModel response) {
        // The response is stored before showConfirmData runs, because that call takes no argument
        // and is made only after orderData holds the new model.
        this.activity.orderData = response;
        this.activity.showConfirmData();
    }

    @Override
    public void onResponse(ConfirmOrderModel response) {
        this.handleConfirmOrderResponse(response);
    }

}
