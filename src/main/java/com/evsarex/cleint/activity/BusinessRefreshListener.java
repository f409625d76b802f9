package com.evsarex.cleint.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * PullToRefresh监视，用于刷新配件列表
 */
class BusinessRefreshListener implements
		PullToRefreshBase.OnRefreshListener<ListView> {
	final XinBusinessActivity activity;

	BusinessRefreshListener(XinBusinessActivity activity) {
		this.activity = activity;
	}

	/**
	 * The label is rebuilt on every pull, so it shows the time of this refresh.
	 */
	@Override
	public void onRefresh(
			PullToRefreshBase<ListView> refreshView) {
		// 刷新时显示“最后更新时间”
		String label = DateUtils.formatDateTime(activity.getApplicationContext(),
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);

		// Update the LastUpdatedLabel
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// On a pull from the start the list reloads from page 1 with true; otherwise the next page is
		// loaded with false.
		if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
			activity.filter.setPage(1);
			activity.loadParts(true);
		} else {
			activity.filter.addPage();
			activity.loadParts(false);
		}
	}
}
