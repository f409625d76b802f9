/*
 * Title bar handler for QrCodeActivity. The left button finishes the activity, the middle button
 * does nothing, and the right button rebuilds the layout through createRootLayout.
 */
package com.evsarex.cleint.activity;

import com.evsarex.cleint.view.TitleBar;

class QrCodeTitleBarListener implements TitleBar.OnTitleBarClickListener {
	final QrCodeActivity activity;

	QrCodeTitleBarListener(QrCodeActivity qrCodeActivity) {
		activity = qrCodeActivity;
	}

	public void onLeftBtnClick() {
		activity.finish();
	}

	public void onMiddleBtnClick() {
	}

	public void onRightBtnClick() {
		activity.createRootLayout();
	}
}
