package com.evsarex.cleint.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class QrCodeWeixinShareClickListener implements View.OnClickListener {
	final QrCodeActivity activity;

	QrCodeWeixinShareClickListener(QrCodeActivity paramQrCodeActivity) {
		activity = paramQrCodeActivity;
	}

	public void onClick(View paramAnonymousView) {
		activity.share(SHARE_MEDIA.WEIXIN);
		activity.shareDialog.cancel();
	}
}
