/*
 * Volley error callback for order creation on ActivityConfirmOrderActivity. It toasts the server's
 * error text, or a fixed retry message when that text is null or empty. It then closes the loading
 * dialog whichever message was shown.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.ToastUtil;

class ConfirmOrderErrorListener3 implements Response.ErrorListener {
	final ActivityConfirmOrderActivity activity;

	ConfirmOrderErrorListener3(ActivityConfirmOrderActivity activityConfirmOrderActivity) {
		activity = activityConfirmOrderActivity;
	}

	public void onErrorResponse(VolleyError error) {
		if (StringUtils.isEmpty(error.getMessage()))
			ToastUtil.show(activity.activity, "创单失败，请重试");
		else
			ToastUtil.show(activity.activity, error.getMessage());
		activity.loadingDialog.dismiss();
	}
}
