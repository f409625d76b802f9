/*
 * Volley error listener for BrandFilterFragment's brands request; onErrorResponse has an empty
 * body, so a failed request changes no fragment state.
 */
package com.evsarex.cleint.fragment;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class BrandErrorListener implements ErrorListener {

	final BrandFilterFragment owner;

	BrandErrorListener(BrandFilterFragment brandFilterFragment) {
		super();
		owner = brandFilterFragment;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {

	}
}
