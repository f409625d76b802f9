/*
 * Click handler that cancels the share dialog held by QrCodeActivity without sharing anything.
 */
package com.evsarex.cleint.activity;

import android.view.View;

class QrCodeCancelClickListener implements View.OnClickListener {
	final QrCodeActivity activity;

	QrCodeCancelClickListener(QrCodeActivity qrCodeActivity) {
		activity = qrCodeActivity;
	}

	public void onClick(View view) {
		activity.shareDialog.cancel();
	}
}
