/*
 * Click handler that cancels the activity's shareDialog without sharing anything.
 */
package com.evsarex.cleint.activity;

import android.view.View;

class PhoneDetailCancelClickListener implements View.OnClickListener {

	final NewPhoneDetailActivity activity;

	PhoneDetailCancelClickListener(NewPhoneDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.shareDialog.cancel();
	}

}
