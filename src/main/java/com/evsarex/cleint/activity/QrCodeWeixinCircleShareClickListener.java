package com.evsarex.cleint.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class QrCodeWeixinCircleShareClickListener implements View.OnClickListener {
	final QrCodeActivity activity;

	QrCodeWeixinCircleShareClickListener(QrCodeActivity paramQrCodeActivity) {
		activity = paramQrCodeActivity;
	}

	public void onClick(View paramAnonymousView) {
		activity.share(SHARE_MEDIA.WEIXIN_CIRCLE);
		activity.shareDialog.cancel();
	}
}
