/*
 * Volley success callback that merges a page of installment orders into FenQiOrderListActivity. It
 * first hides the empty views, dismisses the loading dialog and completes the refresh on every
 * response. For code 2000 it then replaces or appends orders by pull mode, toggles the empty views
 * and advances page. The mode ends at BOTH unless a pull from the end came back empty.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evsarex.cleint.model.FenQiOrderModel;
import com.evsarex.cleint.util.ToastUtil;

import java.util.ArrayList;

class FenQiOrderListResponseListener implements Response.Listener<FenQiOrderModel> {
	final FenQiOrderListActivity activity;

	FenQiOrderListResponseListener(FenQiOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(FenQiOrderModel response) {
		loadOrderList(response);
	}

	public void loadOrderList(FenQiOrderModel response) {
		// The empty views start hidden, so a non-2000 code leaves them hidden.
		activity.emptyView.setVisibility(View.GONE);
		activity.emptyButton.setVisibility(View.GONE);
		activity.loadingDialog.dismiss();
		activity.listView.onRefreshComplete();
		if (response.code == 2000) {
			// A pull from the start replaces orders, one from the end appends to them, and any other state replaces them.
			if (activity.listView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
				activity.orders = response.data;
				activity.adapter.setList(activity.orders);
				activity.adapter.notifyDataSetChanged();
			} else if (activity.listView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
				if (activity.orders == null) {
					activity.orders = new ArrayList<>();
				}
				// An empty pull from the end returns before page++ and the final setMode. The mode
				// stays PULL_FROM_START, page is unchanged and the orders already shown stay put.
				if (response.data == null || response.data.size() == 0) {
					activity.listView.onRefreshComplete();
					activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					activity.loadingDialog.dismiss();
					ToastUtil.show(activity.activity, "亲，已经没有数据了");
					return;
				}
				activity.orders.addAll(response.data);
				activity.adapter.setList(activity.orders);
				activity.adapter.notifyDataSetChanged();
			} else {
				activity.orders = response.data;
				activity.adapter.setList(activity.orders);
				activity.adapter.notifyDataSetChanged();
			}
			// Only a replacing load can reach here with no orders. For example, zero orders on a
			// pull from the start show the empty view and its button.
			if (activity.orders == null || activity.orders.size() == 0) {
				activity.emptyView.setVisibility(View.VISIBLE);
				activity.emptyButton.setVisibility(View.VISIBLE);
			} else {
				activity.emptyView.setVisibility(View.GONE);
				activity.emptyButton.setVisibility(View.GONE);
			}
		}
		// page increments only when the code is 2000.
		if (response.code == 2000) {
			activity.page++;
		}
		// BOTH is set for non-2000 codes too, re-enabling both pull directions.
		activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
	}

}
