package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.ToastUtil;

class ConfirmOrderErrorListener3 implements Response.ErrorListener {
	final ActivityConfirmOrderActivity activity;

	ConfirmOrderErrorListener3(ActivityConfirmOrderActivity paramActivityConfirmOrderActivity) {
		activity = paramActivityConfirmOrderActivity;
	}

	public void onErrorResponse(VolleyError paramVolleyError) {
		if (StringUtils.isEmpty(paramVolleyError.getMessage()))
			ToastUtil.show(activity.activity, "创单失败，请重试");
		else
			ToastUtil.show(activity.activity, paramVolleyError.getMessage());
		activity.loadingDialog.dismiss();
	}
}
