/*
 * Retry handler on InsuranceOrderDetailActivity: it hides the error view and calls loadDetail to
 * fetch the order detail again.
 */
package com.evsarex.cleint.activity;

import android.view.View;

class InsuranceOrderDismissClickListener implements View.OnClickListener {
	final InsuranceOrderDetailActivity activity;

	InsuranceOrderDismissClickListener(final InsuranceOrderDetailActivity activity) {
		this.activity = activity;
	}

@Override
public void onClick(View v) {
	// 隐藏提示
	activity.errorView.setVisibility(View.GONE);
	activity.loadDetail();
}
}
