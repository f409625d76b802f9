/*
 * Click handler for a dialog's cancel button; it only dismisses the dialog it was built with.
 */
package com.evsarex.cleint.adapter;

import android.app.AlertDialog;
import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {
	final CancelOrderClickListener2 listener;

	DialogCancelClickListener(CancelOrderClickListener2 cancelorderclicklistener1, AlertDialog alertdialog) {
		listener = cancelorderclicklistener1;
		dialog = alertdialog;
	}

	@Override
	public void onClick(View view) {
		// No order is cancelled on this path.
		dialog.dismiss();
	}

	private final AlertDialog dialog;
}
