/*
 * Error callback for the product detail fetch: closes the loading dialog, swaps the scroll
 * container for the error view, then reports the failure in a toast.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.ToastUtil;

class ExchangeDetailFetchErrorListener implements Response.ErrorListener {
	final ExchangeProductDetailActivity activity;

	ExchangeDetailFetchErrorListener(ExchangeProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.loadingDialog.dismiss();
		activity.errorView.setVisibility(View.VISIBLE);
		activity.scrollViewContainer.setVisibility(View.GONE);
		// Either branch toasts: the Volley message when it is non-empty, otherwise a fixed prompt
		// to retry.
		if (StringUtils.isEmpty(error.getMessage())) {
			ToastUtil.show(activity.activity, "获取数据失败，请重试");
		} else {
			ToastUtil.show(activity.activity, error.getMessage());
		}
	}
}
