/*
 * Share-dialog button on the product detail screen: it calls shareTo with SHARE_MEDIA.WEIXIN, then
 * cancels the dialog.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareWeixinClickListener implements View.OnClickListener {
	final FenQiProductDetailActivity activity;

	ShareWeixinClickListener(final FenQiProductDetailActivity activity) {
		this.activity = activity;
	}

@Override
public void onClick(View v) {
	// 去微信
	activity.shareTo(SHARE_MEDIA.WEIXIN);
	activity.shareDialog.cancel();
}
}
