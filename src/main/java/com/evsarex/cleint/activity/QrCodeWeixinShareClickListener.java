/*
 * Click handler that shares through SHARE_MEDIA.WEIXIN via QrCodeActivity.share and then cancels
 * the share dialog.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class QrCodeWeixinShareClickListener implements View.OnClickListener {
	final QrCodeActivity activity;

	QrCodeWeixinShareClickListener(QrCodeActivity qrCodeActivity) {
		activity = qrCodeActivity;
	}

	public void onClick(View view) {
		activity.share(SHARE_MEDIA.WEIXIN);
		// Runs after share returns, so the dialog closes once the share call has been made.
		activity.shareDialog.cancel();
	}
}
