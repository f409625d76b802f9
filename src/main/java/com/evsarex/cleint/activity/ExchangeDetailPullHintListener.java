/*
 * Pull-hint callback for the detail page's ScrollViewContainer; the pull percent it receives is
 * ignored, so pulling triggers no extra action.
 */
package com.evsarex.cleint.activity;

import com.evsarex.cleint.view.ScrollViewContainer;

class ExchangeDetailPullHintListener implements ScrollViewContainer.OnUpPullHintListener {
	final ExchangeProductDetailActivity activity;

	ExchangeDetailPullHintListener(ExchangeProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUpPullHintListener(int percent) {
	}
}
