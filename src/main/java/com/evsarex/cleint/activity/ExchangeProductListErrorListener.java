package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class ExchangeProductListErrorListener implements Response.ErrorListener {
	final ExchangeProductListActivity activity;

	ExchangeProductListErrorListener(ExchangeProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Dismisses the loading dialog and tells the user the request failed.
		activity.loadingDialog.dismiss();
		ToastUtil.show(activity, error.getMessage());
	}
}
