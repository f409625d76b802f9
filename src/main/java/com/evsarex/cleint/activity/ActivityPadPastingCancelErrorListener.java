/*
 * Error callback for the pad-pasting cancel request: it closes the loading dialog of
 * ActivityPadPastingService and toasts the Volley error message, changing nothing else on the
 * screen.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class ActivityPadPastingCancelErrorListener implements ErrorListener {

	final ActivityPadPastingService service;

	ActivityPadPastingCancelErrorListener(ActivityPadPastingService service) {
		this.service = service;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		service.loadingDialog.dismiss();
		ToastUtil.show(service.activity, error.getMessage());
	}
}
