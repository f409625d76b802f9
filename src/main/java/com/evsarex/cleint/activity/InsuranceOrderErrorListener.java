/*
 * Volley error callback for InsuranceOrderDetailActivity's detail request: it shows the error
 * message as a toast, closes the loading dialog and shows the error view that the retry handler
 * hides before reloading.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class InsuranceOrderErrorListener implements Response.ErrorListener {
	final InsuranceOrderDetailActivity activity;

	InsuranceOrderErrorListener(final InsuranceOrderDetailActivity activity) {
		this.activity = activity;
	}

@Override
public void onErrorResponse(VolleyError error) {
	// 弹出提示
	ToastUtil.show(activity.activity, error.getMessage());
	// 关闭进度框
	activity.loadingDialog.dismiss();
	// 显示重新加载
	activity.errorView.setVisibility(View.VISIBLE);
}
}
