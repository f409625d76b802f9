/*
 * Volley success callback for the order list. It merges each returned page into activity.orders
 * and refreshes orderAdapter, choosing replace or append from the list view's current pull mode.
 * The handler also toggles emptyView and increments the shared page counter after each code 2000
 * response that is not an empty pull-up page. OrderCancelResponseListener and
 * OrderClearAllResponseListener set that counter back to 1.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evsarex.cleint.model.OrderModel;
import com.evsarex.cleint.util.ToastUtil;

import java.util.ArrayList;

class OrderResponseListener implements Response.Listener<OrderModel> {

	final MyOrderActivity activity;

	OrderResponseListener(MyOrderActivity activity) {
		this.activity = activity;
	}

	/**
	 * The empty view, dialog and refresh indicator are reset before the code is checked, so they
	 * are handled on every path, including the early return.
	 */
	public void handleOrderResponse(OrderModel response) {
		this.activity.emptyView.setVisibility(View.GONE);
		this.activity.loadingDialog.dismiss();
		this.activity.orderListView.onRefreshComplete();
		if (response.code == 2000) {
			// On a pull from the start, the list is replaced. On a pull from the end, the page is appended.
			// Otherwise the list is replaced.
			if (this.activity.orderListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
				// There is no null-data return here, unlike the insurance handlers, so orders can
				// become null; the empty check below covers that case.
				this.activity.orders = response.data;
				this.activity.orderAdapter.setList(this.activity.orders);
				this.activity.orderAdapter.notifyDataSetChanged();
			} else {
				if (this.activity.orderListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
					// The list is created here so that addAll below has a target when no page was
					// stored before.
					if (this.activity.orders == null) {
						this.activity.orders = new ArrayList<>();
					}
					// An empty or null page ends paging. The mode narrows to PULL_FROM_START, a
					// no-more-data toast is shown, and the return skips page++ and the reset to
					// BOTH.
					if (response.data == null || response.data.size() == 0) {
						this.activity.orderListView.onRefreshComplete();
						this.activity.orderListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						this.activity.loadingDialog.dismiss();
						ToastUtil.show(this.activity.activity, "亲，已经没有数据了");
						return;
					}
					// For example, with 20 orders held and 10 returned, orders grows to 30 and the
					// adapter is given the same list again.
					this.activity.orders.addAll(response.data);
					this.activity.orderAdapter.setList(this.activity.orders);
					this.activity.orderAdapter.notifyDataSetChanged();
				} else {
					this.activity.orders = response.data;
					this.activity.orderAdapter.setList(this.activity.orders);
					this.activity.orderAdapter.notifyDataSetChanged();
				}
			}
			// emptyView shows only when orders is null or empty after the merge. For codes other
			// than 2000, this check and the list are skipped, and no message is shown.
			if (this.activity.orders == null || this.activity.orders.size() == 0) {
				this.activity.emptyView.setVisibility(View.VISIBLE);
			} else {
				this.activity.emptyView.setVisibility(View.GONE);
			}
		}
		// The mode reset runs for every response; the page only advances when the code is 2000.
		if (response.code == 2000) {
			this.activity.page ++;
		}
		// The mode goes back to BOTH after every response that reaches this point.
		this.activity.orderListView.setMode(PullToRefreshBase.Mode.BOTH);

	}

	@Override
	public void onResponse(OrderModel response) {
		handleOrderResponse(response);
	}

}
