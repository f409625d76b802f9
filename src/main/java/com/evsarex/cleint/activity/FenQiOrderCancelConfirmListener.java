/*
 * Confirm button of the cancel-order dialog. It dismisses the dialog first, then calls cancelOrder
 * on the order detail activity reached through the parent listener.
 */
package com.evsarex.cleint.activity;

import android.app.AlertDialog;
import android.view.View;

class FenQiOrderCancelConfirmListener implements View.OnClickListener {
	private final AlertDialog dialog;

	final FenQiOrderCancelDialogListener parent;

	FenQiOrderCancelConfirmListener(FenQiOrderCancelDialogListener parent,
			final AlertDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		parent.activity.cancelOrder();
	}
}
