/*
 * On click, opens AdviserCommentActivity for one order, passing the order's sUserId as toUserId,
 * its orderId and a Type extra, and starts it from the owning adapter's context.
 */
package com.evsarex.cleint.adapter;

import android.content.Intent;
import android.view.View;

import com.evsarex.cleint.activity.AdviserCommentActivity;
import com.evsarex.cleint.model.OrderModel;

class AdviserCommentListener implements View.OnClickListener {
	final OrderAdapter owner;
	private final OrderModel.Orders orders;

	AdviserCommentListener(OrderAdapter owner, OrderModel.Orders orders) {
		this.owner = owner;
		this.orders = orders;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// Type is put as the String "1", not an int, so the receiving screen must read it with
		// getStringExtra.
		intent.putExtra("Type", "1");
		intent.putExtra("toUserId", orders.order.sUserId);
		intent.putExtra("orderId", orders.order.orderId);
		intent.setClass(owner.mContext, AdviserCommentActivity.class);
		owner.mContext.startActivity(intent);
	}
}
