/*
 * Volley error callback for the market list. It shows the error view, toasts the error message and
 * closes the loading dialog; SecondaryMarketRetryClickListener hides the view again before
 * reloading.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class SecondaryMarketErrorListener implements Response.ErrorListener {
	final SecondaryMarketActivity activity;

	SecondaryMarketErrorListener(SecondaryMarketActivity secondaryMarketActivity) {
		activity = secondaryMarketActivity;
	}

	public void onErrorResponse(VolleyError error) {
		activity.errorView.setVisibility(View.VISIBLE);
		ToastUtil.show(activity.activity, error.getMessage());
		activity.loadingDialog.dismiss();
	}
}
