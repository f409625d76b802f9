package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FenQiListErrorListener implements Response.ErrorListener {
	final FenQiActivity activity;

	FenQiListErrorListener(FenQiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.loadingDialog.dismiss();
		// The list is cleared only when the pull is from neither the start nor the end. Otherwise the loaded items
		// stay visible.
		if (activity.listView.getCurrentMode() != PullToRefreshBase.Mode.PULL_FROM_START
				&& activity.listView.getCurrentMode() != PullToRefreshBase.Mode.PULL_FROM_END) {
			activity.goodsList = null;
			activity.adapter.setList(activity.goodsList);
			activity.adapter.notifyDataSetChanged();
		}
		// The raw error message is shown, with no fallback text.
		ToastUtil.show(activity.activity, error.getMessage());
		activity.errorView.setVisibility(View.VISIBLE);
		activity.listView.onRefreshComplete();
	}
}
