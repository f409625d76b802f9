/*
 * Handles a failed activity-detail request for ActivityDetailActivity: some API error codes move
 * the page's purchase state, then the loading dialog is closed and the error message is shown as a
 * toast.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.evsarex.cleint.network.ApiError;
import com.evsarex.cleint.util.ToastUtil;

/**
 * 获取活动详情错误监听
 */
class ActivityDetailErrorListener implements ErrorListener {
	final ActivityDetailActivity activity;

	ActivityDetailErrorListener(ActivityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Code 2301 sets purchase state 3 and code 2330 sets state 2. Any other code leaves the
		// state as it was, but the dialog and toast below still run.
		if (ApiError.codeOf(error) == 2301) {
			activity.purchaseState.setState(3);
		} else if (ApiError.codeOf(error) == 2331) {

		} else if (ApiError.codeOf(error) == 2330) {
			System.err.println("-dev--ActivityDetailActivity.checkGoods().new ErrorListener() ->"
					+ ApiError.codeOf(error));
			activity.purchaseState.setState(2);
		}
		activity.loadingDialog.dismiss();
		ToastUtil.show(activity.activity, error.getMessage());
	}
}
