/*
 * Rebuilds the activity's category filter list from a reply. It clears the list, puts the
 * cateSortAll() entry first, then appends the returned sorts tagged with sort type 1.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response.Listener;
import com.evsarex.cleint.model.PartsSort;
import com.evsarex.cleint.model.PartsSortsList;

/**
 * 配件分类筛选条件加载成功 回调
 */
class CateSortResponseListener implements
		Listener<PartsSortsList> {
	final XinBusinessActivity activity;

	CateSortResponseListener(XinBusinessActivity activity) {
		this.activity = activity;
	}

	public void handleCateSortResponse(PartsSortsList response) {
		activity.dismissLoadingDialog();
		activity.categorySorts.clear();
		activity.categorySorts.add(PartsSort.cateSortAll());
		// Only the returned sorts are retagged; the leading entry keeps whatever type
		// cateSortAll() gave it.
		for (PartsSort ps : response.data) {
			ps.setSortType(1);
		}
		activity.categorySorts.addAll(response.data);
	}

	@Override
	public void onResponse(PartsSortsList response) {
		handleCateSortResponse(response);
	}
}
