/*
 * Opens OrderDetailActivity when any goods row inside an order's nested list is tapped.
 */
package com.evsarex.cleint.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evsarex.cleint.activity.OrderDetailActivity;
import com.evsarex.cleint.model.OrderModel;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
    private final OrderModel.Orders order;
    final OrderAdapter adapter;

    OrderItemClickListener(OrderAdapter adapter,OrderModel.Orders order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        Intent intent = new Intent();
        // The tapped position and id are ignored. Every goods row of one order opens the same
        // order, passed by its orderId under the key orderNo.
        intent.putExtra("orderNo", order.order.orderId);
        intent.setClass(adapter.mContext, OrderDetailActivity.class);
        adapter.mContext.startActivity(intent);

    }
}
