package com.evsarex.cleint.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class QrCodeSinaShareClickListener implements View.OnClickListener {
	final QrCodeActivity activity;

	QrCodeSinaShareClickListener(QrCodeActivity paramQrCodeActivity) {
		activity = paramQrCodeActivity;
	}

	public void onClick(View paramAnonymousView) {
		activity.share(SHARE_MEDIA.SINA);
		activity.shareDialog.cancel();
	}
}
