/*
 * Share-popup button that shares to Sina Weibo through activity.shareTo, then cancels the share
 * dialog.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * spwindow 分享到新浪微博
 */
class ShareSinaClickListener implements View.OnClickListener {
	final ActivityDetailActivity activity;

	ShareSinaClickListener(ActivityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.shareTo(SHARE_MEDIA.SINA);
		activity.shareDialog.cancel();
	}
}
