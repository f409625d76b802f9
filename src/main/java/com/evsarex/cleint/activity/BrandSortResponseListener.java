/*
 * Rebuilds the activity's brand filter list from a reply. It clears the list, puts the
 * brandSortAll() entry first, then appends the returned sorts tagged with sort type 3.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response.Listener;
import com.evsarex.cleint.model.PartsSort;
import com.evsarex.cleint.model.PartsSortsList;

/**
 * 品牌分类筛选条件加载成功 回调
 */
class BrandSortResponseListener implements
		Listener<PartsSortsList> {
	final XinBusinessActivity activity;

	BrandSortResponseListener(XinBusinessActivity activity) {
		this.activity = activity;
	}

	public void handleBrandSortResponse(PartsSortsList response) {
		activity.dismissLoadingDialog();
		activity.brandSorts.clear();
		activity.brandSorts.add(PartsSort.brandSortAll());
		// Only the returned sorts are retagged; the leading entry keeps whatever type
		// brandSortAll() gave it.
		for (PartsSort ps : response.data) {
			ps.setSortType(3);
		}
		activity.brandSorts.addAll(response.data);
	}

	@Override
	public void onResponse(PartsSortsList response) {
		handleBrandSortResponse(response);
	}
}
