/*
 * Each instance is bound to one order; on click it hands that order to the owning adapter's
 * activity for confirmation, closes the adapter's dialog and cancels any toast through ToastUtil.
 */
package com.evsarex.cleint.adapter;

import android.view.View;

import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.model.OrderModel;

class OrderCancelListener implements View.OnClickListener {
	final OrderAdapter owner;
	private final OrderModel.Orders orders;

	OrderCancelListener(OrderAdapter owner, OrderModel.Orders orders) {
		this.owner = owner;
		this.orders = orders;
	}

	@Override
	public void onClick(View v) {
		// The adviser's order is confirmed before the dialog closes.
		owner.activity.confirmOrder(orders);
		owner.dialog.dismiss();
		ToastUtil.cancel();
	}
}
