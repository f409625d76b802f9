/*
 * Share-dialog button on the product detail screen: it calls shareTo with
 * SHARE_MEDIA.WEIXIN_CIRCLE, then cancels the share dialog.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareCircleClickListener implements View.OnClickListener {
	final FenQiProductDetailActivity activity;

	ShareCircleClickListener(final FenQiProductDetailActivity activity) {
		this.activity = activity;
	}

@Override
public void onClick(View v) {
	// 去微信朋友圈
	activity.shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
	activity.shareDialog.cancel();
}
}
