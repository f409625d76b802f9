/*
 * Callback from ScrollViewContainer for when its second view appears. It calls initWebView only
 * while isLoaded is false.
 */
package com.evsarex.cleint.activity;

import com.evsarex.cleint.view.ScrollViewContainer;

class PhoneDetailSecondViewListener implements ScrollViewContainer.OnSecondViewShowListener {

	final NewPhoneDetailActivity activity;

	PhoneDetailSecondViewListener(NewPhoneDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSecondViewShow() {
		// The isLoaded guard stops a repeat show from calling initWebView again, as long as that
		// flag is set once loading has happened.
		if (!this.activity.isLoaded) {
			this.activity.initWebView();
		}
	}
}
