/*
 * Volley error callback for RegisterTwoActivity whose onErrorResponse is empty, so a failed
 * request leaves the screen unchanged.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RegisterTwoEmptyErrorListener implements Response.ErrorListener {
	final RegisterTwoActivity activity;

	RegisterTwoEmptyErrorListener(RegisterTwoActivity registerTwoActivity) {
		activity = registerTwoActivity;
	}

	public void onErrorResponse(VolleyError error) {
	}
}
