/*
 * Click handler that finishes RongImQuitDialogActivity and then calls reconnectIm on it. finish
 * only schedules teardown, so the reconnect call still runs.
 */
package com.evsarex.cleint.activity;

import android.view.View;

class RongImQuitConfirmClickListener implements View.OnClickListener {
	final RongImQuitDialogActivity activity;

	RongImQuitConfirmClickListener(RongImQuitDialogActivity rongImQuitDialogActivity) {
		activity = rongImQuitDialogActivity;
	}

	public void onClick(View view) {
		activity.finish();
		activity.reconnectIm();
	}
}
