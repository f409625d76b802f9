/*
 * Pull-to-refresh handler. A pull from the start resets page to 1 before loadData. Any other mode
 * calls loadData with the current page, which the list listener advances after each successful
 * response.
 */
package com.evsarex.cleint.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SecondaryMarketRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final SecondaryMarketActivity activity;

	SecondaryMarketRefreshListener(SecondaryMarketActivity secondaryMarketActivity) {
		activity = secondaryMarketActivity;
	}

	public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
		if (pullToRefreshBase.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
			activity.page = 1;
			activity.loadData();
		} else {
			activity.loadData();
		}
	}
}
