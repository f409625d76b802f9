/*
 * Click handler that hides the order list's error view and runs createRootLayout again with the
 * current page value.
 */
package com.evsarex.cleint.activity;

import android.view.View;

class FenQiOrderListHideListener implements View.OnClickListener {
	final FenQiOrderListActivity activity;

	FenQiOrderListHideListener(FenQiOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.errorView.setVisibility(View.GONE);
		activity.createRootLayout();
	}

}
