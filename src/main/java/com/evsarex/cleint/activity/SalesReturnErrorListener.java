package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class SalesReturnErrorListener implements Response.ErrorListener {
	final SalesReturnActivity activity;

	SalesReturnErrorListener(SalesReturnActivity paramSalesReturnActivity) {
		activity = paramSalesReturnActivity;
	}

	public void onErrorResponse(VolleyError paramVolleyError) {
		ToastUtil.show(activity.activity, paramVolleyError.getMessage());
		activity.loadingDialog.dismiss();
		activity.errorView.setVisibility(View.VISIBLE);
	}
}
