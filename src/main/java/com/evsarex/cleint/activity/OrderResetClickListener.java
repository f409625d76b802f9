/*
 * Retry click for MyOrderActivity. It hides errorView and calls createRootLayout.
 */
package com.evsarex.cleint.activity;

import android.view.View;

class OrderResetClickListener implements View.OnClickListener {

	final MyOrderActivity activity;

	OrderResetClickListener(MyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.errorView.setVisibility(View.GONE);
		// page is not reset here, so the retry uses whatever page value the activity currently
		// holds.
		this.activity.createRootLayout();
	}
}
