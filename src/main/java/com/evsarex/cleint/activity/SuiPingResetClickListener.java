/*
 * Retry click for MySuiPingOrderListActivity. It hides errorView, resets page to 1 and calls
 * createRootLayout.
 */
package com.evsarex.cleint.activity;

import android.view.View;

class SuiPingResetClickListener implements View.OnClickListener {

	final MySuiPingOrderListActivity activity;

	SuiPingResetClickListener(MySuiPingOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.errorView.setVisibility(View.GONE);
		// page is reset so the rebuild starts from the first page instead of continuing after the
		// last pull-up.
		this.activity.page = 1;
		this.activity.createRootLayout();
	}
}
