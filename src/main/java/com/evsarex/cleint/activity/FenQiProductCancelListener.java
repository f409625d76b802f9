/*
 * Click handler that cancels the installment product page's share dialog, which must already
 * exist.
 */
package com.evsarex.cleint.activity;

import android.view.View;

class FenQiProductCancelListener implements View.OnClickListener {
	final FenQiProductDetailActivity activity;

	FenQiProductCancelListener(FenQiProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.shareDialog.cancel();
	}

}
