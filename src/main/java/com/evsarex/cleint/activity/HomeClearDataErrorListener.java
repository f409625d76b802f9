/*
 * Volley error callback for HomeClearDataActivity's data request: it reveals the dismiss layout,
 * whose click handler retries the load, and closes the loading dialog.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class HomeClearDataErrorListener implements Response.ErrorListener {
	final HomeClearDataActivity activity;

	HomeClearDataErrorListener(final HomeClearDataActivity activity) {
		this.activity = activity;
	}

@Override
public void onErrorResponse(VolleyError error) {
	activity.dismissLayout.setVisibility(View.VISIBLE);
	activity.loadingDialog.dismiss();
}
}
