package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class RegisterTwoErrorListener implements Response.ErrorListener {
	final RegisterTwoActivity activity;

	RegisterTwoErrorListener(RegisterTwoActivity paramRegisterTwoActivity) {
		activity = paramRegisterTwoActivity;
	}

	public void onErrorResponse(VolleyError paramVolleyError) {
		ToastUtil.show(activity, paramVolleyError.getMessage());
		activity.loadingDialog.dismiss();
	}
}
