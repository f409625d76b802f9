/*
 * Handles taps on an order item's after-sale button. It reads the OrderItem that
 * SalesReturnItemAdapter stored as the button's tag and passes it to submitRepair.
 */
package com.evsarex.cleint.adapter;

import android.view.View;

import com.evsarex.cleint.model.OrderList;

class RepairClickListener implements View.OnClickListener {
	final SalesReturnItemAdapter adapter;

	RepairClickListener(SalesReturnItemAdapter salesReturnItemAdapter) {
		adapter = salesReturnItemAdapter;
	}

	@Override
	public void onClick(View view) {
		// The tag is set again on every bind, so it names the item currently shown in that row.
		OrderList.Order.OrderItem item = (OrderList.Order.OrderItem) view.getTag();
		adapter.submitRepair(item);
	}
}
