package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class RecycleBoxErrorListener implements Response.ErrorListener {
	final RecycleBoxActivity activity;

	RecycleBoxErrorListener(RecycleBoxActivity paramRecycleBoxActivity) {
		activity = paramRecycleBoxActivity;
	}

	public void onErrorResponse(VolleyError paramVolleyError) {
		ToastUtil.show(activity, paramVolleyError.getMessage());
		activity.loadRecycleBox();
	}
}
