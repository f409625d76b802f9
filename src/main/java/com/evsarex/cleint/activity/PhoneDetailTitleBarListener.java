/*
 * Title bar handler. The left button finishes the activity, the middle button does nothing, and
 * the right button opens HomeTabActivity with "tabSelected" set to 4.
 */
package com.evsarex.cleint.activity;

import android.os.Bundle;

import com.evsarex.cleint.view.TitleBar;

class PhoneDetailTitleBarListener implements TitleBar.OnTitleBarClickListener {

	final NewPhoneDetailActivity activity;

	PhoneDetailTitleBarListener(NewPhoneDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLeftBtnClick() {
		this.activity.finish();
	}

	@Override
	public void onMiddleBtnClick() {

	}

	@Override
	public void onRightBtnClick() {
		Bundle bundle = new Bundle();
		// This is the same tab value that PhoneDetailHomeResponseListener passes when it opens
		// HomeTabActivity.
		bundle.putInt("tabSelected", 4);
		this.activity.openActivity(HomeTabActivity.class, bundle);
	}
}
