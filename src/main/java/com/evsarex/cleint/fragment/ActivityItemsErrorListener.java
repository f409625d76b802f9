/*
 * Volley error callback for the home fragment's activity-items request: it makes the fragment's
 * error view visible and closes the loading dialog that loadActivityItems opened.
 */
package com.evsarex.cleint.fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ActivityItemsErrorListener implements Response.ErrorListener {
    final HomeFragment fragment;

    ActivityItemsErrorListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.errorView.setVisibility(View.VISIBLE);
        fragment.loadingDialog.dismiss();
	}
}
