/*
 * Volley success callback for RegisterTwoActivity. It casts the response to BaseModel and then
 * does nothing with it, because handleEmptyResult has no body.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.BaseModel;

class RegisterTwoBaseResponseListener implements Response.Listener {
	final RegisterTwoActivity activity;

	RegisterTwoBaseResponseListener(RegisterTwoActivity registerTwoActivity) {
		activity = registerTwoActivity;
	}

	public void handleEmptyResult(BaseModel baseModel) {
	}

	public void onResponse(Object response) {
		handleEmptyResult((BaseModel) response);
	}
}
