/*
 * Applies one page of goods from a reply. It stops the loading dialog and the pull refresh, clears
 * goodsList first when reset is true, and appends the page. It then shows the empty layout or
 * rebinds the adapter.
 */
package com.evsarex.cleint.activity;

import android.view.ViewGroup;

import com.android.volley.Response.Listener;
import com.evsarex.cleint.R;
import com.evsarex.cleint.model.Goods;
import com.evsarex.cleint.model.NewPhoneModel;
import com.evsarex.cleint.util.ToastUtil;

import java.util.Collections;
import java.util.List;

/**
 * 配件列表请求成功 回调
 */
class GoodsListResponseListener implements
		Listener<NewPhoneModel> {
	private final boolean reset;
	final XinBusinessActivity activity;

	GoodsListResponseListener(XinBusinessActivity activity, boolean reset) {
		this.activity = activity;
		this.reset = reset;
	}

	public void handleGoodsResponse(NewPhoneModel response) {
		activity.dismissLoadingDialog();
		activity.listView.onRefreshComplete();
		List<Goods> result = response.data;

		// A null or empty page sets the filter's max page and shows a "no more data" toast. It is
		// then replaced by an empty list, so the addAll below adds nothing.
		if (result == null || result.size() == 0) {
			activity.filter.setMaxPage();
			result = Collections.emptyList();
			ToastUtil.show(activity.activity, "亲，已经没有数据了");
		}
		if (reset) {
			activity.goodsList.clear();
		}

		activity.goodsList.addAll(result);
		// Checked after merging, so an empty later page keeps the goods already listed on screen.
		if (activity.goodsList.isEmpty()) {
			activity.showEmptyView((ViewGroup) activity.findViewById(R.id.parts_empty_layout));
		} else {
			activity.adapter.setList(activity.goodsList);
			activity.adapter.notifyDataSetChanged();
		}

	}

	@Override
	public void onResponse(NewPhoneModel response) {
		handleGoodsResponse(response);
	}
}
