/*
 * Handles a failed detail-screen request by closing the activity's loading dialog and showing the
 * Volley error message as a toast.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

/**
 * 购买之后 回调
 */
class ActivityDetailErrorListener2 implements
		ErrorListener {
	final ActivityDetailActivity activity;

	ActivityDetailErrorListener2(ActivityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.loadingDialog.dismiss();
		ToastUtil.show(activity.activity, error.getMessage());
	}
}
