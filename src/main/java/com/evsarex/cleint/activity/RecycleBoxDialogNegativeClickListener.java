package com.evsarex.cleint.activity;

import android.view.View;

class RecycleBoxDialogNegativeClickListener implements View.OnClickListener {
	final RecycleBoxActivity.PriceAlertPopup dialog;

	RecycleBoxDialogNegativeClickListener(
			RecycleBoxActivity.PriceAlertPopup paramPriceAlertPopup) {
		dialog = paramPriceAlertPopup;
	}

	public void onClick(View paramAnonymousView) {
		dialog.dismiss();
		dialog.recycleBoxActivity.updatePriceAlert(false);
	}
}
