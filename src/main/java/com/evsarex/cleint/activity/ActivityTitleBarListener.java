/*
 * Routes title bar clicks on the detail screen. The left button finishes the activity, the right
 * one opens the share dialog, and the middle one does nothing.
 */
package com.evsarex.cleint.activity;

import com.evsarex.cleint.view.TitleBar;

/**
 * titlebar 按钮的点击事件的监听（返回，分享）
 */
class ActivityTitleBarListener implements
		TitleBar.OnTitleBarClickListener {
	final ActivityDetailActivity activity;

	ActivityTitleBarListener(ActivityDetailActivity activity) {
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
		activity.showShareDialog();
	}

}
