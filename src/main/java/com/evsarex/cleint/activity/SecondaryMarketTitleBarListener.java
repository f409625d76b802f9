/*
 * Title bar handler for SecondaryMarketActivity. The left button finishes the activity, the middle
 * button does nothing, and the right button opens the drawer at the right edge through
 * Gravity.RIGHT.
 */
package com.evsarex.cleint.activity;

import android.view.Gravity;

import com.evsarex.cleint.view.TitleBar;

class SecondaryMarketTitleBarListener implements TitleBar.OnTitleBarClickListener {
	final SecondaryMarketActivity activity;

	SecondaryMarketTitleBarListener(SecondaryMarketActivity secondaryMarketActivity) {
		activity = secondaryMarketActivity;
	}

	public void onLeftBtnClick() {
		activity.finish();
	}

	public void onMiddleBtnClick() {
	}

	public void onRightBtnClick() {
		activity.drawerLayout.openDrawer(Gravity.RIGHT);
	}
}
