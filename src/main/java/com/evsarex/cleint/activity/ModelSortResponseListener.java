/*
 * Rebuilds the activity's model filter list from a reply. It clears the list, puts the
 * modelSortAll() entry first, then appends the returned sorts tagged with sort type 4.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response.Listener;
import com.evsarex.cleint.model.PartsSort;
import com.evsarex.cleint.model.PartsSortsList;

/**
 * 机型筛选条件加载成功 回调
 */
class ModelSortResponseListener implements
		Listener<PartsSortsList> {

	final XinBusinessActivity activity;

	ModelSortResponseListener(XinBusinessActivity activity) {
		this.activity = activity;
	}

	public void handleModelSortResponse(PartsSortsList response) {
		activity.dismissLoadingDialog();
		activity.modelSorts.clear();
		activity.modelSorts.add(PartsSort.modelSortAll());
		// Only the returned sorts are retagged; the leading entry keeps whatever type
		// modelSortAll() gave it.
		for (PartsSort ps : response.data) {
			ps.setSortType(4);
		}

		activity.modelSorts.addAll(response.data);
	}

	@Override
	public void onResponse(PartsSortsList response) {
		handleModelSortResponse(response);
	}
}
