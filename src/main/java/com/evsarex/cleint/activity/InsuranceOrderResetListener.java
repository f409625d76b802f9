/*
 * Retry click for the insurance list. It hides pastErrorView, restarts paging at 1 and calls
 * loadInsurancesType2 again.
 */
package com.evsarex.cleint.activity;

import android.view.View;

class InsuranceOrderResetListener implements View.OnClickListener {

	final MyInsuranceOrderListActivity activity;

	InsuranceOrderResetListener(MyInsuranceOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.pastErrorView.setVisibility(View.GONE);
		// Resetting page makes the reload fetch the first page instead of continuing from the last
		// pull-up.
		this.activity.page = 1;
		this.activity.loadInsurancesType2();
	}
}
