/*
 * Volley error callback for RecycleBoxActivity. It toasts the error message and then calls
 * loadRecycleBox, so every failed request is followed by a fresh load of the box.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class RecycleBoxErrorListener implements Response.ErrorListener {
	final RecycleBoxActivity activity;

	RecycleBoxErrorListener(RecycleBoxActivity recycleBoxActivity) {
		activity = recycleBoxActivity;
	}

	public void onErrorResponse(VolleyError error) {
		ToastUtil.show(activity, error.getMessage());
		activity.loadRecycleBox();
	}
}
