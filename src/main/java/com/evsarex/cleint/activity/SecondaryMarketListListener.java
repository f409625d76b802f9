/*
 * Handles one page of the secondary market list. It stops the loading indicators, then uses the
 * pull direction to decide whether the new data replaces the list or is appended to it. On success
 * the page counter advances and both pull directions are re-enabled. An empty append stops early
 * with a no-more-data toast.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evsarex.cleint.model.SecondaryMarketModel;
import com.evsarex.cleint.util.ToastUtil;

import java.util.ArrayList;

class SecondaryMarketListListener implements Response.Listener {
	final SecondaryMarketActivity activity;

	SecondaryMarketListListener(SecondaryMarketActivity secondaryMarketActivity) {
		activity = secondaryMarketActivity;
	}

	public void handleMarketList(SecondaryMarketModel secondaryMarketModel) {
		activity.emptyView.setVisibility(View.GONE);
		activity.loadingDialog.dismiss();
		activity.listView.onRefreshComplete();
		if (secondaryMarketModel.code == 2000) {
			// Pulling from the start replaces the list with this response's data, which may be
			// null.
			if (activity.listView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
				activity.secondaryMarkets = secondaryMarketModel.data;
				activity.adapter.setList(activity.secondaryMarkets);
				activity.adapter.notifyDataSetChanged();
			} else if (activity.listView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
				if (activity.secondaryMarkets == null)
					activity.secondaryMarkets = new ArrayList();
				if ((secondaryMarketModel.data != null) && (secondaryMarketModel.data.size() != 0)) {
					activity.secondaryMarkets.addAll(secondaryMarketModel.data);
					activity.adapter.setList(activity.secondaryMarkets);
					activity.adapter.notifyDataSetChanged();
				} else {
					activity.listView.onRefreshComplete();
					activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					activity.loadingDialog.dismiss();
					ToastUtil.show(activity.activity, "亲，已经没有数据了");
					return;
				}
			} else {
				// Any other mode, such as the first load, replaces the list the same way a pull
				// from the start does.
				activity.secondaryMarkets = secondaryMarketModel.data;
				activity.adapter.setList(activity.secondaryMarkets);
				activity.adapter.notifyDataSetChanged();
			}
			if ((activity.secondaryMarkets == null) || (activity.secondaryMarkets.size() == 0))
				activity.emptyView.setVisibility(View.VISIBLE);
			else
				activity.emptyView.setVisibility(View.GONE);
		} else {
			ToastUtil.show(activity.activity, secondaryMarketModel.msg);
		}
		// For example, page 3 with code 2000 becomes 4, while any other code keeps it at 3.
		if (secondaryMarketModel.code == 2000)
			activity.page = (1 + activity.page);
		// Re-enables both pull directions after every response that did not take the early return.
		activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
	}

	public void onResponse(Object response) {
		handleMarketList((SecondaryMarketModel) response);
	}
}
