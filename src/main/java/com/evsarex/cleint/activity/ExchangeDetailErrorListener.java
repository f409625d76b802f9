/*
 * Volley error callback for ExchangeProductDetailActivity: dismisses the loading dialog, shows the
 * error view in place of the scroll container, and toasts a message.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.ToastUtil;

class ExchangeDetailErrorListener implements Response.ErrorListener {
	final ExchangeProductDetailActivity activity;

	ExchangeDetailErrorListener(ExchangeProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.loadingDialog.dismiss();
		activity.errorView.setVisibility(View.VISIBLE);
		activity.scrollViewContainer.setVisibility(View.GONE);
		// When StringUtils.isEmpty reports the error message empty, a fixed "failed to get data,
		// please retry" text is shown instead, so both branches toast.
		if (StringUtils.isEmpty(error.getMessage())) {
			ToastUtil.show(activity.activity, "获取数据失败，请重试");
		} else {
			ToastUtil.show(activity.activity, error.getMessage());
		}
	}
}
