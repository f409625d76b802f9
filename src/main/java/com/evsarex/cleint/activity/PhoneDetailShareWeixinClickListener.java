/*
 * Click handler that passes SHARE_MEDIA.WEIXIN to the activity's share method, then cancels
 * shareDialog.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class PhoneDetailShareWeixinClickListener implements View.OnClickListener {

	final NewPhoneDetailActivity activity;

	PhoneDetailShareWeixinClickListener(NewPhoneDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.share(SHARE_MEDIA.WEIXIN);
		// The dialog is cancelled only after share has been called with the chosen target.
		this.activity.shareDialog.cancel();
	}

}
