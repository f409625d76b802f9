package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SecondaryMarketDetailErrorListener implements Response.ErrorListener {
	final SecondaryMarketDetailActivity activity;

	SecondaryMarketDetailErrorListener(SecondaryMarketDetailActivity paramSecondaryMarketDetailActivity) {
		activity = paramSecondaryMarketDetailActivity;
	}

	public void onErrorResponse(VolleyError paramVolleyError) {
		activity.errorView.setVisibility(View.VISIBLE);
		activity.loadingDialog.dismiss();
	}
}
