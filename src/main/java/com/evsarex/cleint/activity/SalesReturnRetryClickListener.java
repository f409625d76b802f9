/*
 * Retry click handler that hides the error view and calls loadOrders again on SalesReturnActivity.
 */
package com.evsarex.cleint.activity;

import android.view.View;

class SalesReturnRetryClickListener implements View.OnClickListener {
	final SalesReturnActivity activity;

	SalesReturnRetryClickListener(SalesReturnActivity salesReturnActivity) {
		activity = salesReturnActivity;
	}

	public void onClick(View view) {
		activity.errorView.setVisibility(View.GONE);
		activity.loadOrders();
	}
}
