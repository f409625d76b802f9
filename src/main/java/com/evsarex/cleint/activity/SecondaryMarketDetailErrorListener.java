/*
 * Volley error callback for the market detail screen. It shows the error view and closes the
 * loading dialog, with no toast, so the error view is the only sign of failure.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SecondaryMarketDetailErrorListener implements Response.ErrorListener {
	final SecondaryMarketDetailActivity activity;

	SecondaryMarketDetailErrorListener(SecondaryMarketDetailActivity secondaryMarketDetailActivity) {
		activity = secondaryMarketDetailActivity;
	}

	public void onErrorResponse(VolleyError error) {
		activity.errorView.setVisibility(View.VISIBLE);
		activity.loadingDialog.dismiss();
	}
}
