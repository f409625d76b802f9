/*
 * Click handler that passes SHARE_MEDIA.SINA to the activity's share method, then cancels
 * shareDialog.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class PhoneDetailShareSinaClickListener implements View.OnClickListener {

	final NewPhoneDetailActivity activity;

	PhoneDetailShareSinaClickListener(NewPhoneDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.share(SHARE_MEDIA.SINA);
		// The dialog is cancelled only after share has been called with the chosen target.
		this.activity.shareDialog.cancel();
	}
}
