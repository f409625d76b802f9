/*
 * Called when the detail screen's second view appears; it initialises the web view only while the
 * activity's initialized flag is still false.
 */
package com.evsarex.cleint.activity;

import com.evsarex.cleint.view.ScrollViewContainer;

class SecondViewShowListener implements ScrollViewContainer.OnSecondViewShowListener {
	final FenQiProductDetailActivity activity;

	SecondViewShowListener(final FenQiProductDetailActivity activity) {
		this.activity = activity;
	}

@Override
public void onSecondViewShow() {
	if (!activity.initialized) {
		activity.initWebView();
	}
}
}
