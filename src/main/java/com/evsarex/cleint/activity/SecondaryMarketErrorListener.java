package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class SecondaryMarketErrorListener implements Response.ErrorListener {
	final SecondaryMarketActivity activity;

	SecondaryMarketErrorListener(SecondaryMarketActivity paramSecondaryMarketActivity) {
		activity = paramSecondaryMarketActivity;
	}

	public void onErrorResponse(VolleyError paramVolleyError) {
		activity.errorView.setVisibility(View.VISIBLE);
		ToastUtil.show(activity.activity, paramVolleyError.getMessage());
		activity.loadingDialog.dismiss();
	}
}
