package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.BaseModel;

class RegisterTwoBaseResponseListener implements Response.Listener {
	final RegisterTwoActivity activity;

	RegisterTwoBaseResponseListener(RegisterTwoActivity paramRegisterTwoActivity) {
		activity = paramRegisterTwoActivity;
	}

	public void handleEmptyResult(BaseModel paramBaseModel) {
	}

	public void onResponse(Object paramObject) {
		handleEmptyResult((BaseModel) paramObject);
	}
}
