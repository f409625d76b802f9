/*
 * Volley error callback for InsuranceServiceActivity requests: it closes the loading dialog and
 * shows the error message as a toast, using the activity's activity field as the context.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class InsuranceErrorListener implements Response.ErrorListener {
	final InsuranceServiceActivity activity;

	InsuranceErrorListener(final InsuranceServiceActivity activity) {
		this.activity = activity;
	}

@Override
public void onErrorResponse(VolleyError error) {
	// 关闭进度框
	activity.loadingDialog.dismiss();
	// 失败
	ToastUtil.show(activity.activity, error.getMessage());
}
}
