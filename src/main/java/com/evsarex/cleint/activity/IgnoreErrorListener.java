/*
 * Error callback for detail refresh requests that discards the failure and leaves the activity's
 * screen and state unchanged.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

/**
 * 刷新信息之后，若请求未成功则直接不接受，这里的回调方法什么也不用做。
 */
class IgnoreErrorListener implements ErrorListener {
	final ActivityDetailActivity activity;

	IgnoreErrorListener(ActivityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// 刷新信息之后，若请求未成功则直接不接受.
		return;
	}
}
