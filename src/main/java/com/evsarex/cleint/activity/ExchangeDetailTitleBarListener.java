/*
 * Title-bar handler for the detail page: the left button finishes the activity, the middle one
 * does nothing, and the right one opens HomeTabActivity.
 */
package com.evsarex.cleint.activity;

import android.os.Bundle;

import com.evsarex.cleint.view.TitleBar;

class ExchangeDetailTitleBarListener implements TitleBar.OnTitleBarClickListener {
	final ExchangeProductDetailActivity activity;

	ExchangeDetailTitleBarListener(ExchangeProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLeftBtnClick() {
		activity.finish();
	}

	@Override
	public void onMiddleBtnClick() {
	}

	@Override
	public void onRightBtnClick() {
		Bundle bundle = new Bundle();
		// The bundle carries tabSelected set to 4 for HomeTabActivity to read.
		bundle.putInt("tabSelected", 4);
		activity.openActivity(HomeTabActivity.class, bundle);
	}

}
