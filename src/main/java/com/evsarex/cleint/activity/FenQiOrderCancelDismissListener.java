/*
 * Cancel button of the cancel-order confirmation dialog. Dismissing the dialog is its only action,
 * so the order is left as it was.
 */
package com.evsarex.cleint.activity;

import android.app.AlertDialog;
import android.view.View;

class FenQiOrderCancelDismissListener implements View.OnClickListener {
	private final AlertDialog dialog;

	final FenQiOrderCancelDialogListener parent;

	FenQiOrderCancelDismissListener(FenQiOrderCancelDialogListener parent,
			final AlertDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
