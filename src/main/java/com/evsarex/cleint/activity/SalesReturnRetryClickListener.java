package com.evsarex.cleint.activity;

import android.view.View;

class SalesReturnRetryClickListener implements View.OnClickListener {
	final SalesReturnActivity activity;

	SalesReturnRetryClickListener(SalesReturnActivity paramSalesReturnActivity) {
		activity = paramSalesReturnActivity;
	}

	public void onClick(View paramAnonymousView) {
		activity.errorView.setVisibility(View.GONE);
		activity.loadOrders();
	}
}
