/*
 * Negative button of the price alert popup. It dismisses the popup first, then asks the owning
 * RecycleBoxActivity to turn the price alert off through updatePriceAlert(false).
 */
package com.evsarex.cleint.activity;

import android.view.View;

class RecycleBoxDialogNegativeClickListener implements View.OnClickListener {
	final RecycleBoxActivity.PriceAlertPopup dialog;

	RecycleBoxDialogNegativeClickListener(
			RecycleBoxActivity.PriceAlertPopup priceAlertPopup) {
		dialog = priceAlertPopup;
	}

	public void onClick(View view) {
		dialog.dismiss();
		dialog.recycleBoxActivity.updatePriceAlert(false);
	}
}
