/*
 * Retry click handler that hides the error view and calls loadDetail on the order detail activity
 * to fetch the order again.
 */
package com.evsarex.cleint.activity;

import android.view.View;

class FenQiOrderDetailRetryListener implements View.OnClickListener {
	final FenQiOrderDetailActivity activity;

	FenQiOrderDetailRetryListener(FenQiOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.errorView.setVisibility(View.GONE);
		activity.loadDetail();
	}

}
