/*
 * Retry click that hides errorView and bottomLayout, then calls loadProductDetail to request the
 * product again.
 */
package com.evsarex.cleint.activity;

import android.view.View;

class PhoneDetailRetryClickListener implements View.OnClickListener {

	final NewPhoneDetailActivity activity;

	PhoneDetailRetryClickListener(NewPhoneDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.errorView.setVisibility(View.GONE);
		// bottomLayout is hidden before the reload, and nothing in this listener shows it again.
		this.activity.bottomLayout.setVisibility(View.GONE);
		this.activity.loadProductDetail();
	}
}
