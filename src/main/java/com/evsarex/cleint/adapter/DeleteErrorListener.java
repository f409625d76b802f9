/*
 * Handles a failed delete request: it shows the error message as a toast, then has the activity
 * reload the recycle box list.
 */
package com.evsarex.cleint.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class DeleteErrorListener implements Response.ErrorListener {
	private final RecycleBoxAdapter adapter;

	DeleteErrorListener(RecycleBoxAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.show(adapter.getActivity(), error.getMessage());
		adapter.getActivity().loadRecycleBox();
	}
}
