package com.evsarex.cleint.view;

import android.content.Context;

import com.evsarex.cleint.R;

/**
 * The confirm dialog asked before the phone's data is wiped. Its listener type is
 * ConfirmDialog.OnDialogButtonClickListener, also reachable as
 * ConfirmClearDialog.OnDialogButtonClickListener.
 */
public class ConfirmClearDialog extends ConfirmDialog {

	public ConfirmClearDialog(Context context) {
		super(context, R.layout.dialog_confirm_clear);
	}
}
