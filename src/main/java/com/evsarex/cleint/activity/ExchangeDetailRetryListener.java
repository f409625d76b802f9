/*
 * Retry click handler that hides the error view and asks the detail activity to fetch the product
 * again through loadPhoneDetail.
 */
package com.evsarex.cleint.activity;

import android.view.View;

class ExchangeDetailRetryListener implements View.OnClickListener {
	final ExchangeProductDetailActivity activity;

	ExchangeDetailRetryListener(ExchangeProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.errorView.setVisibility(View.GONE);
		activity.loadPhoneDetail();
	}
}
