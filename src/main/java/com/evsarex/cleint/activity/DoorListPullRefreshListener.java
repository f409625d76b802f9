/*
 * Pull-to-refresh callback for the clear-data list on the door-service screen: it stamps the pull
 * header with the current time, then sets clearDataPageNo and calls createRootLayout to load that
 * page.
 */
package com.evsarex.cleint.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DoorListPullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MyDoorServiceActivity activity;

    DoorListPullRefreshListener(MyDoorServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The flag value passed to formatDateTime selects which date and time fields appear in the
        // last-updated label.
        String label = DateUtils.formatDateTime(this.activity.getApplicationContext(), System.currentTimeMillis(), 524305);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // Either restart at the first page or move on to the next one
        if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            this.activity.clearDataPageNo = 1;
            this.activity.createRootLayout();
        } else {
            // A pull from the end, or any mode other than a pull from the start, asks for the next
            // page, e.g. clearDataPageNo 3 becomes 4 before the reload.
            this.activity.clearDataPageNo = this.activity.clearDataPageNo + 1;
            this.activity.createRootLayout();
        }
    }
}
