/*
 * Implements the up-pull hint callback from ScrollViewContainer with an empty body, so every
 * offset it reports is ignored.
 */
package com.evsarex.cleint.activity;

import com.evsarex.cleint.view.ScrollViewContainer;

class PhoneDetailUpPullListener implements ScrollViewContainer.OnUpPullHintListener {

	final NewPhoneDetailActivity activity;

	PhoneDetailUpPullListener(NewPhoneDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUpPullHintListener(int offset) {
	}

}
