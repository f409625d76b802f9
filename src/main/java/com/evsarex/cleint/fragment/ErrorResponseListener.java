/*
 * Volley error listener tied to a MineFragment; onErrorResponse has an empty body, so a failed
 * request changes no state.
 */
package com.evsarex.cleint.fragment;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class ErrorResponseListener implements ErrorListener {
final MineFragment owner;
	ErrorResponseListener(MineFragment marketFragment) {
		super();
		owner = marketFragment;
	}
	@Override
	public void onErrorResponse(VolleyError arg0) {
	}
}
