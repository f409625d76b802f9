/*
 * Handles the reply to a delete request: it always dismisses the loading dialog, and only when the
 * reply code equals the success code does it remove the item at the adapter's selected position
 * and redraw the list.
 */
package com.evsarex.cleint.adapter;

import com.android.volley.Response;
import com.evsarex.cleint.model.BaseModel;
import com.evsarex.cleint.user.Constants;

class DeleteResponseListener implements Response.Listener<BaseModel> {
	private final RecycleBoxAdapter adapter;

	DeleteResponseListener(RecycleBoxAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onResponse(BaseModel response) {
		handleResponse(response);
	}

	public void handleResponse(BaseModel response) {
		adapter.getActivity().dismissLoadingDialog();
		if (response.code == Constants.SUCCESS_CODE) {
			adapter.getActivity().removeGoodsAndReload(
					adapter.getList().get(adapter.selectedPosition));
			adapter.notifyDataSetChanged();
		}
	}
}
