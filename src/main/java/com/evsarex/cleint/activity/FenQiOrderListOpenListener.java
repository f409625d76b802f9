/*
 * Click handler that opens FenQiActivity from the order list activity through openActivity,
 * without a bundle.
 */
package com.evsarex.cleint.activity;

import android.view.View;

class FenQiOrderListOpenListener implements View.OnClickListener {
	final FenQiOrderListActivity activity;

	FenQiOrderListOpenListener(FenQiOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.openActivity(FenQiActivity.class);
	}

}
