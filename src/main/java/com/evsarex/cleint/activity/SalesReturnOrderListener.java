/*
 * Volley success callback for the sales return order list. It hides the empty view and closes the
 * dialog. On code 2000 it either shows the empty view or replaces the orders with the new data and
 * notifies the adapter. Any other code toasts the server message.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.evsarex.cleint.model.OrderList;
import com.evsarex.cleint.util.ToastUtil;

class SalesReturnOrderListener implements Response.Listener {
	final SalesReturnActivity activity;

	SalesReturnOrderListener(SalesReturnActivity salesReturnActivity) {
		activity = salesReturnActivity;
	}

	public void handleOrderList(OrderList orderList) {
		activity.emptyView.setVisibility(View.GONE);
		activity.loadingDialog.dismiss();
		if (orderList.code == 2000) {
			// A null or empty list only shows the empty view, and the previously loaded orders
			// stay in the adapter.
			if (orderList.data == null || orderList.data.isEmpty()) {
				activity.emptyView.setVisibility(View.VISIBLE);
			} else if ((orderList.data != null) && (!orderList.data.isEmpty())) {
				// The list is cleared and refilled in place, so the adapter sees the new rows when
				// it is notified.
				activity.orders.clear();
				activity.orders.addAll(orderList.data);
				activity.adapter.notifyDataSetChanged();
			}
		} else {
			ToastUtil.show(activity.activity, orderList.msg);
		}
	}

	public void onResponse(Object response) {
		handleOrderList((OrderList) response);
	}
}
