/*
 * Volley error callback for FenQiProductDetailActivity's product request: it closes the loading
 * dialog, swaps the scroll container for the error view, and shows a toast.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.ToastUtil;

class PhoneDetailErrorListener implements Response.ErrorListener {
	final FenQiProductDetailActivity activity;

	PhoneDetailErrorListener(final FenQiProductDetailActivity activity) {
		this.activity = activity;
	}

@Override
public void onErrorResponse(VolleyError error) {
	// 关闭进度框
	activity.loadingDialog.dismiss();
	activity.errorView.setVisibility(View.VISIBLE);
	activity.scrollContainer.setVisibility(View.GONE);
	// 提示失败
	if (StringUtils.isEmpty(error.getMessage())) {
		ToastUtil.show(activity.activity, "获取数据失败，请重试");
	} else {
		ToastUtil.show(activity.activity, error.getMessage());
	}
}
}
