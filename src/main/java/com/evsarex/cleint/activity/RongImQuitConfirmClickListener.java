package com.evsarex.cleint.activity;

import android.view.View;

class RongImQuitConfirmClickListener implements View.OnClickListener {
	final RongImQuitDialogActivity activity;

	RongImQuitConfirmClickListener(RongImQuitDialogActivity paramRongImQuitDialogActivity) {
		activity = paramRongImQuitDialogActivity;
	}

	public void onClick(View paramAnonymousView) {
		activity.finish();
		activity.reconnectIm();
	}
}
