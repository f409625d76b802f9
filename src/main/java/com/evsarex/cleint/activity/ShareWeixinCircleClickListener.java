/*
 * Share-popup button that shares to WeChat Moments through activity.shareTo, then cancels the
 * share dialog so it closes after the share call.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * spwindow 分享到微信朋友圈
 */
class ShareWeixinCircleClickListener implements View.OnClickListener {
	final ActivityDetailActivity activity;

	ShareWeixinCircleClickListener(ActivityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
		activity.shareDialog.cancel();
	}
}
