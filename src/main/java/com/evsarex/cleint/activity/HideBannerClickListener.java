/*
 * Retry handler on the product detail screen: it hides the error view and calls loadProduct to
 * request the product again.
 */
package com.evsarex.cleint.activity;

import android.view.View;

class HideBannerClickListener implements View.OnClickListener {
	final FenQiProductDetailActivity activity;

	HideBannerClickListener(final FenQiProductDetailActivity activity) {
		this.activity = activity;
	}

@Override
public void onClick(View v) {
	activity.errorView.setVisibility(View.GONE);
	activity.loadProduct();
}
}
