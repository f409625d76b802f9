/*
 * Volley success callback that pages FenQiActivity's financing list. The pull mode decides whether
 * results append to goodsList or replace it. The shared page counter advances after every load
 * except an empty pull from the end.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evsarex.cleint.model.NewPhoneModel;
import com.evsarex.cleint.util.ToastUtil;

import java.util.ArrayList;

class FenQiListResponseListener implements Response.Listener<NewPhoneModel> {
	final FenQiActivity activity;

	FenQiListResponseListener(FenQiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(NewPhoneModel response) {
		loadList(response);
	}

	public void loadList(NewPhoneModel response) {
		// On a pull from the end, new items are appended to goodsList. Otherwise they replace it.
		if (activity.listView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
			if (activity.goodsList == null) {
				activity.goodsList = new ArrayList<>();
			}
			// A null or empty page on a pull from the end ends paging. The refresh stops, mode
			// drops to PULL_FROM_START so no more end pulls fire, and page stays unchanged.
			if (response.data == null || response.data.size() == 0) {
				activity.listView.onRefreshComplete();
				activity.listView
						.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				activity.loadingDialog.dismiss();
				ToastUtil.show(activity.activity, "亲，已经没有数据了");
				return;
			}
			activity.goodsList.addAll(response.data);
			activity.adapter.setList(activity.goodsList);
			activity.adapter.notifyDataSetChanged();
		} else {
			// Outside an end pull the response list replaces goodsList as is, even when it is null
			// or empty.
			activity.goodsList = response.data;
			activity.adapter.setList(activity.goodsList);
			activity.adapter.notifyDataSetChanged();
		}
		// For example, after a pull from the start sets page to 1, a successful load leaves it at
		// 2 for the next load.
		activity.page++;
		activity.listView.onRefreshComplete();
		// BOTH re-enables end pulls that an earlier exhausted response turned off.
		activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
		activity.loadingDialog.dismiss();
	}
}
