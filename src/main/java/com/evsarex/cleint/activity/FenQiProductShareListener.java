/*
 * Share button handler that shares the product to the SHARE_MEDIA.SINA target through the Umeng
 * social library, then cancels the share dialog.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class FenQiProductShareListener implements View.OnClickListener {
	final FenQiProductDetailActivity activity;

	FenQiProductShareListener(FenQiProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.shareTo(SHARE_MEDIA.SINA);
		activity.shareDialog.cancel();
	}

}
