package com.evsarex.cleint.activity;

import android.view.View;

class QrCodeCancelClickListener implements View.OnClickListener {
	final QrCodeActivity activity;

	QrCodeCancelClickListener(QrCodeActivity paramQrCodeActivity) {
		activity = paramQrCodeActivity;
	}

	public void onClick(View paramAnonymousView) {
		activity.shareDialog.cancel();
	}
}
