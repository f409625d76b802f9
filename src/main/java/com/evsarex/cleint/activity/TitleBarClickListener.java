/*
 * Title bar callbacks for the product detail screen: the left button finishes the activity, the
 * middle one does nothing, and the right one opens the home tab screen.
 */
package com.evsarex.cleint.activity;

import android.os.Bundle;

import com.evsarex.cleint.view.TitleBar;

class TitleBarClickListener implements TitleBar.OnTitleBarClickListener {
	final FenQiProductDetailActivity activity;

	TitleBarClickListener(final FenQiProductDetailActivity activity) {
		this.activity = activity;
	}

@Override
public void onLeftBtnClick() {
	// 左边按钮
	activity.finish();
}

@Override
public void onMiddleBtnClick() {

}

@Override
public void onRightBtnClick() {
	// 右边按钮
	Bundle bundle = new Bundle();
	// Passes tab index 4 under tabSelected; the detail screen is not finished, so it stays
	// underneath.
	bundle.putInt("tabSelected", 4);
	activity.openActivity(HomeTabActivity.class, bundle);
}
}
