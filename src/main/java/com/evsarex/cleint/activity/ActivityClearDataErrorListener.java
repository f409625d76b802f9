/*
 * Volley error callback for requests made through ActivityClearDataService: it closes the
 * service's loading dialog, then shows the error message as a toast.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class ActivityClearDataErrorListener implements Response.ErrorListener {
	final ActivityClearDataService service;

	ActivityClearDataErrorListener(final ActivityClearDataService service) {
		this.service = service;
	}

@Override
public void onErrorResponse(VolleyError error) {
	// 关闭进度框
	service.loadingDialog.dismiss();
	ToastUtil.show(service.activity, error.getMessage());
}
}
