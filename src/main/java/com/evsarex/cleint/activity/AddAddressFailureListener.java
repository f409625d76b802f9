/*
 * Error callback for an AddAddressActivity request: it dismisses the activity's loading dialog and
 * shows the Volley error message as a toast, leaving the activity open.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class AddAddressFailureListener implements ErrorListener {

	final AddAddressActivity activity;

	AddAddressFailureListener(AddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.loadingDialog.dismiss();
		ToastUtil.show(activity, error.getMessage());
	}
}
