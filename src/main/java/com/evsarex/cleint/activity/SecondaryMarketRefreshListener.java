package com.evsarex.cleint.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SecondaryMarketRefreshListener implements PullToRefreshBase.e<ListView> {
	final SecondaryMarketActivity activity;

	SecondaryMarketRefreshListener(SecondaryMarketActivity paramSecondaryMarketActivity) {
		activity = paramSecondaryMarketActivity;
	}

	public void a(PullToRefreshBase<ListView> paramPullToRefreshBase) {
		if (paramPullToRefreshBase.n()) {
			activity.page = 1;
			activity.loadData();
		} else {
			activity.loadData();
		}
	}
}
