/*
 * Click handler that cancels the detail activity's share dialog, which must already exist when the
 * click arrives.
 */
package com.evsarex.cleint.activity;

import android.view.View;

class ExchangeDetailCancelListener implements View.OnClickListener {
	final ExchangeProductDetailActivity activity;

	ExchangeDetailCancelListener(ExchangeProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.shareDialog.cancel();
	}

}
