/*
 * Handles the action button of an order row in OrderAdapter. It opens the payment screen that
 * matches the order's other value, or asks the adapter for its confirm dialog when the order still
 * awaits confirmation.
 */
package com.evsarex.cleint.adapter;

import android.content.Intent;
import android.view.View;

import com.evsarex.cleint.activity.BalanceActivity;
import com.evsarex.cleint.activity.PayActivity;
import com.evsarex.cleint.activity.PayNewPhoneActivity;
import com.evsarex.cleint.model.OrderModel;

class OrderActionClickListener implements View.OnClickListener {
    private final OrderModel.Orders order;
    final OrderAdapter adapter;

    OrderActionClickListener(OrderAdapter adapter, OrderModel.Orders order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // Value 1 targets BalanceActivity and 2 targets PayActivity, both with the id under
        // orderNo. Value 3 targets PayNewPhoneActivity with id, order number, total and type 0.
        if (order.order.other == 1) {
            intent.putExtra("orderNo", order.order.orderId);
            intent.setClass(adapter.mContext, BalanceActivity.class);
        }

        if (order.order.other == 2) {
            intent.putExtra("orderNo", order.order.orderId);
            intent.setClass(adapter.mContext, PayActivity.class);
        }

        if (order.order.other == 3) {
            intent.putExtra("orderNumber", order.order.orderId);
            intent.putExtra("orderSn", order.order.orderSn);
            intent.putExtra("orderPrice", order.order.total);
            intent.putExtra("type", 0);
            intent.setClass(adapter.mContext, PayNewPhoneActivity.class);
        }

        // This matches the test that labels the button 确认订单 in OrderAdapter.getView, apart from
        // its status check, so the confirm dialog takes precedence over any screen chosen above.
        if (order.order.isSure == 0 && order.order.fromUserId != 0 && (order.order.payId == 0 || order.order.payId == 3)) {
            adapter.showOrderConfirmDialog(order);
        } else {
            adapter.mContext.startActivity(intent);
        }
    }
}
