/*
 * Retry click handler that hides the error view and calls loadData with page left unchanged, since
 * failed responses never advance it.
 */
package com.evsarex.cleint.activity;

import android.view.View;

class SecondaryMarketRetryClickListener implements View.OnClickListener {
	final SecondaryMarketActivity activity;

	SecondaryMarketRetryClickListener(SecondaryMarketActivity secondaryMarketActivity) {
		activity = secondaryMarketActivity;
	}

	public void onClick(View view) {
		activity.errorView.setVisibility(View.GONE);
		activity.loadData();
	}
}
