/*
 * Receives ScrollViewContainer's up-pull hint height for the product detail screen; the handler
 * body is empty, so nothing happens.
 */
package com.evsarex.cleint.activity;

import com.evsarex.cleint.view.ScrollViewContainer;

class UpPullHintListener implements ScrollViewContainer.OnUpPullHintListener {
	final FenQiProductDetailActivity activity;

	UpPullHintListener(final FenQiProductDetailActivity activity) {
		this.activity = activity;
	}

@Override
public void onUpPullHintListener(int upPullHintHight) {
}
}
