/*
 * Click handler for a dialog's confirm button that dismisses the dialog, then cancels the order at
 * the position captured at construction.
 */
package com.evsarex.cleint.adapter;

import android.app.AlertDialog;
import android.view.View;

class DialogItemClickListener implements View.OnClickListener {
	final CancelOrderClickListener2 listener;

	DialogItemClickListener(CancelOrderClickListener2 cancelorderclicklistener1, AlertDialog alertdialog, int position) {
		listener = cancelorderclicklistener1;
		this.dialog = alertdialog;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		// The dialog is dismissed first, so it is gone before cancelOrder runs.
		listener.outer.cancelOrder(position);
	}

	private final AlertDialog dialog;
	private final int position;
}
