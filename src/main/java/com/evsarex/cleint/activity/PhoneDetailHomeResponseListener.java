/*
 * Volley success callback that closes loadingDialog and opens HomeTabActivity with "tabSelected"
 * set to 4.
 */
package com.evsarex.cleint.activity;

import android.os.Bundle;

import com.android.volley.Response;
import com.evsarex.cleint.model.BaseModel;

class PhoneDetailHomeResponseListener implements Response.Listener<BaseModel> {

	final NewPhoneDetailActivity activity;

	PhoneDetailHomeResponseListener(NewPhoneDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * The response is not inspected. Every code, including codes other than 2000, leads to the
	 * same navigation.
	 */
	public void handleHomeRedirectResponse(BaseModel response) {
		this.activity.loadingDialog.dismiss();
		Bundle bundle = new Bundle();
		bundle.putInt("tabSelected", 4);
		this.activity.openActivity(HomeTabActivity.class, bundle);
	}

	@Override
	public void onResponse(BaseModel response) {
		handleHomeRedirectResponse(response);
	}

}
