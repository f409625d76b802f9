package com.evsarex.cleint.activity;

import android.view.View;

class RecycleBoxDialogPositiveClickListener implements View.OnClickListener {
	final RecycleBoxActivity.PriceAlertPopup dialog;

	RecycleBoxDialogPositiveClickListener(
			RecycleBoxActivity.PriceAlertPopup paramPriceAlertPopup) {
		dialog = paramPriceAlertPopup;
	}

	public void onClick(View paramAnonymousView) {
		dialog.dismiss();
		dialog.recycleBoxActivity.updatePriceAlert(true);
	}
}
