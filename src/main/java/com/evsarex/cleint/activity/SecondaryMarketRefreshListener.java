package com.evsarex.cleint.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SecondaryMarketRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final SecondaryMarketActivity activity;

	SecondaryMarketRefreshListener(SecondaryMarketActivity paramSecondaryMarketActivity) {
		activity = paramSecondaryMarketActivity;
	}

	public void onRefresh(PullToRefreshBase<ListView> paramPullToRefreshBase) {
		if (paramPullToRefreshBase.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
			activity.page = 1;
			activity.loadData();
		} else {
			activity.loadData();
		}
	}
}
