package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ExchangeProductListErrorListener implements Response.ErrorListener {
	final ExchangeProductListActivity activity;

	ExchangeProductListErrorListener(ExchangeProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Only dismisses the loading dialog. No error view or message is shown.
		activity.loadingDialog.dismiss();
	}
}
