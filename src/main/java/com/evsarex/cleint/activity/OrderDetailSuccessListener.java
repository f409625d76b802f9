/*
 * Stores a loaded order detail in OrderDetailActivity and builds the screen from it.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.OrderDetailModel;

class OrderDetailSuccessListener implements Response.Listener<OrderDetailModel> {

    final OrderDetailActivity activity;

    OrderDetailSuccessListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    public void handleOrderDetail(OrderDetailModel model) {
        // With any code other than 2000 nothing happens here, and the loading dialog stays shown.
        if (model.code == 2000) {
            activity.loadingDialog.dismiss();
            activity.orderDetail = model.data;
            // Both orderDetail and status are assigned before createRootLayout runs.
            activity.status = activity.orderDetail.order.isDelivery;
            activity.createRootLayout();

        }
    }

    @Override
    public void onResponse(OrderDetailModel response) {
        handleOrderDetail(response);
    }
}
