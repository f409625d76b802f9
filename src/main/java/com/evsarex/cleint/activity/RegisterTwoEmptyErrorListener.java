package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RegisterTwoEmptyErrorListener implements Response.ErrorListener {
	final RegisterTwoActivity activity;

	RegisterTwoEmptyErrorListener(RegisterTwoActivity paramRegisterTwoActivity) {
		activity = paramRegisterTwoActivity;
	}

	public void onErrorResponse(VolleyError paramVolleyError) {
	}
}
