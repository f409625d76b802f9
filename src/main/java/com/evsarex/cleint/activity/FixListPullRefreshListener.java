package com.evsarex.cleint.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull handler for the repair list. It stamps the last-updated label with the current time, then
 * reloads page 1 or asks for the next page through createRootLayout.
 */
class FixListPullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MyFixServiceActivity activity;

    FixListPullRefreshListener(MyFixServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(this.activity.getApplicationContext(), System.currentTimeMillis(), 524305);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // Either restart at the first page or load the next one, which the success listener
        // has already counted up to
        if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            this.activity.pageNo = 1;
            this.activity.createRootLayout();
        } else {
            this.activity.createRootLayout();
        }
    }
}
