package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.evsarex.cleint.model.OrderList;
import com.evsarex.cleint.util.ToastUtil;

class SalesReturnOrderListener implements Response.Listener {
	final SalesReturnActivity activity;

	SalesReturnOrderListener(SalesReturnActivity paramSalesReturnActivity) {
		activity = paramSalesReturnActivity;
	}

	public void handleOrderList(OrderList paramOrderList) {
		activity.emptyView.setVisibility(View.GONE);
		activity.loadingDialog.dismiss();
		if (paramOrderList.code == 2000) {
			if (paramOrderList.data == null || paramOrderList.data.isEmpty()) {
				activity.emptyView.setVisibility(View.VISIBLE);
			} else if ((paramOrderList.data != null) && (!paramOrderList.data.isEmpty())) {
				activity.orders.clear();
				activity.orders.addAll(paramOrderList.data);
				activity.adapter.notifyDataSetChanged();
			}
		} else {
			ToastUtil.show(activity.activity, paramOrderList.msg);
		}
	}

	public void onResponse(Object paramObject) {
		handleOrderList((OrderList) paramObject);
	}
}
