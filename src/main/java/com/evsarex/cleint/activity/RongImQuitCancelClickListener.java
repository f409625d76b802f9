/*
 * Click handler that only finishes RongImQuitDialogActivity, closing the dialog without
 * reconnecting.
 */
package com.evsarex.cleint.activity;

import android.view.View;

class RongImQuitCancelClickListener implements View.OnClickListener {
	final RongImQuitDialogActivity activity;

	RongImQuitCancelClickListener(RongImQuitDialogActivity rongImQuitDialogActivity) {
		activity = rongImQuitDialogActivity;
	}

	public void onClick(View view) {
		activity.finish();
	}
}
