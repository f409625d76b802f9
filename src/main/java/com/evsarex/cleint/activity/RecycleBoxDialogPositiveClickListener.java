/*
 * Positive button of the price alert popup. It dismisses the popup first, then asks the owning
 * RecycleBoxActivity to turn the price alert on through updatePriceAlert(true).
 */
package com.evsarex.cleint.activity;

import android.view.View;

class RecycleBoxDialogPositiveClickListener implements View.OnClickListener {
	final RecycleBoxActivity.PriceAlertPopup dialog;

	RecycleBoxDialogPositiveClickListener(
			RecycleBoxActivity.PriceAlertPopup priceAlertPopup) {
		dialog = priceAlertPopup;
	}

	public void onClick(View view) {
		dialog.dismiss();
		dialog.recycleBoxActivity.updatePriceAlert(true);
	}
}
