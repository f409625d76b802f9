package com.evsarex.cleint.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 配件列表请求失败 回调
 */
class GoodsListErrorListener implements ErrorListener {
	final XinBusinessActivity activity;

	GoodsListErrorListener(XinBusinessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.dismissLoadingDialog();
		// Loaded goods are kept on error. The adapter is re-bound only when the pull is from neither
		// the start nor the end.
		if (activity.listView.getCurrentMode() != PullToRefreshBase.Mode.PULL_FROM_START && activity.listView.getCurrentMode() != PullToRefreshBase.Mode.PULL_FROM_END) {
			activity.adapter.setList(activity.goodsList);
			activity.adapter.notifyDataSetChanged();
		}

		ToastUtil.show(activity.activity, error.getMessage());
		activity.listView.onRefreshComplete();
	}
}
