/*
 * Volley failure callback for the product detail load. It closes loadingDialog and shows
 * errorView. It then toasts the error message, or a fixed retry prompt when the message is empty.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.ToastUtil;

class PhoneDetailErrorListener2 implements Response.ErrorListener {

	final NewPhoneDetailActivity activity;

	PhoneDetailErrorListener2(NewPhoneDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		this.activity.loadingDialog.dismiss();
		this.activity.errorView.setVisibility(View.VISIBLE);
		// StringUtils.isEmpty picks the fixed prompt when Volley supplies no message, so the toast
		// never shows blank text.
		if (StringUtils.isEmpty(error.getMessage())) {
			ToastUtil.show(this.activity.activity, "获取数据失败，请重试");
		} else {
			ToastUtil.show(this.activity.activity, error.getMessage());
		}
	}
}
