/*
 * Click handler that reloads the financing list. It creates the loading dialog on first use, shows
 * it if hidden, hides the error view and calls loadFinancingList.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.evsarex.cleint.view.LoadingDialog;

class FenQiLoadClickListener implements View.OnClickListener {
	final FenQiActivity activity;

	FenQiLoadClickListener(FenQiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.loadingDialog == null) {
			activity.loadingDialog = new LoadingDialog(activity.activity);
		}
		// The isShowing check keeps an already visible dialog from being shown again.
		if (!activity.loadingDialog.isShowing()) {
			activity.loadingDialog.show();
		}
		activity.errorView.setVisibility(View.GONE);
		activity.loadFinancingList();
	}
}
