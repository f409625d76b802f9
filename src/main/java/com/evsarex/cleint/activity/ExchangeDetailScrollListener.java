/*
 * When the scroll container reveals its second view, this calls setupWebView. The pageLoaded flag
 * skips that call once it has been set.
 */
package com.evsarex.cleint.activity;

import com.evsarex.cleint.view.ScrollViewContainer;

class ExchangeDetailScrollListener implements ScrollViewContainer.OnSecondViewShowListener {
	final ExchangeProductDetailActivity activity;

	ExchangeDetailScrollListener(ExchangeProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSecondViewShow() {
		if (!activity.pageLoaded) {
			activity.setupWebView();
		}
	}

}
