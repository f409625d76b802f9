/*
 * Share-popup button that shares to a WeChat friend through activity.shareTo, then cancels the
 * share dialog.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * spwindow 分享到微信好友
 */
class ShareWeixinClickListener2 implements View.OnClickListener {
	final ActivityDetailActivity activity;

	ShareWeixinClickListener2(ActivityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.shareTo(SHARE_MEDIA.WEIXIN);
		activity.shareDialog.cancel();
	}
}
