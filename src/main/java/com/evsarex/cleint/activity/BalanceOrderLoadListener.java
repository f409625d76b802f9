package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.OrderDetailModel;

class BalanceOrderLoadListener implements Response.Listener<OrderDetailModel> {

    final BalanceActivity activity;

    BalanceOrderLoadListener(BalanceActivity balanceActivity) {
        activity = balanceActivity;
    }

    /**
     * Only code 2000 closes the dialog and binds. state is copied from isDelivery before bindOrder
     * runs; other codes leave the dialog showing.
     */
    public void handleOrderDetail(OrderDetailModel orderDetailModel) {
        if (orderDetailModel.code == 2000) {
            activity.loadingDialog.dismiss();
            activity.orderDetail = orderDetailModel.data;
            activity.state = activity.orderDetail.order.isDelivery;
            activity.bindOrder();
        }
    }

    @Override
    public void onResponse(OrderDetailModel model) {
        handleOrderDetail(model);
    }


}
