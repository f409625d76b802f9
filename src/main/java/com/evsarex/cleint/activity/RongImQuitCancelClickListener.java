package com.evsarex.cleint.activity;

import android.view.View;

class RongImQuitCancelClickListener implements View.OnClickListener {
	final RongImQuitDialogActivity activity;

	RongImQuitCancelClickListener(RongImQuitDialogActivity paramRongImQuitDialogActivity) {
		activity = paramRongImQuitDialogActivity;
	}

	public void onClick(View paramAnonymousView) {
		activity.finish();
	}
}
