/*
 * Retry click handler that hides the error view and rebuilds the detail screen through
 * createRootLayout.
 */
package com.evsarex.cleint.activity;

import android.view.View;

class SecondaryMarketDetailRetryClickListener implements View.OnClickListener {
	final SecondaryMarketDetailActivity activity;

	SecondaryMarketDetailRetryClickListener(SecondaryMarketDetailActivity secondaryMarketDetailActivity) {
		activity = secondaryMarketDetailActivity;
	}

	public void onClick(View view) {
		activity.errorView.setVisibility(View.GONE);
		activity.createRootLayout();
	}
}
