/*
 * Volley failure callback for the insurance order list. It toasts the error message, closes
 * loadingDialog and shows insuranceErrorView.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class InsuranceOrderErrorListener3 implements Response.ErrorListener {

	final MyInsuranceOrderListActivity activity;

	InsuranceOrderErrorListener3(MyInsuranceOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// The Volley message is passed as is, with no fallback text, unlike the phone-detail error
		// listeners.
		ToastUtil.show(this.activity, error.getMessage());
		this.activity.loadingDialog.dismiss();
		this.activity.insuranceErrorView.setVisibility(View.VISIBLE);
	}
}
