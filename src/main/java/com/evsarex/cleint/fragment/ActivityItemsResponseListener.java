/*
 * Volley success callback for the activity-items request: it closes the loading dialog, then, only
 * when the code is 2000 and data is non-null, stores the items on the fragment and refreshes its
 * list adapter.
 */
package com.evsarex.cleint.fragment;

import com.android.volley.Response;
import com.evsarex.cleint.model.ActivityItemsModel;

class ActivityItemsResponseListener implements Response.Listener {
	final HomeFragment fragment;

	ActivityItemsResponseListener(HomeFragment homeFragment) {
		this.fragment = homeFragment;
	}

	public void onItemsResponse(ActivityItemsModel itemsModel) {
		fragment.loadingDialog.dismiss();
		if (itemsModel.code == 2000 && itemsModel.data != null) {
			fragment.activityItems = itemsModel.data;
			fragment.typeAdapter.setList(fragment.activityItems);
			fragment.typeAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onResponse(Object obj) {
		onItemsResponse((ActivityItemsModel) obj);
	}
}
