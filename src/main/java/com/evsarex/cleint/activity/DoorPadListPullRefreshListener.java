/*
 * Pull-to-refresh callback for the door-film list: it stamps the pull header with the current
 * time, then sets doorFilmPageNo and calls loadDoorFilmOrders to fetch that page.
 */
package com.evsarex.cleint.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DoorPadListPullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MyDoorServiceActivity activity;

    DoorPadListPullRefreshListener(MyDoorServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The same flag value as the other pull listeners is used, so every list shows its
        // last-updated label in one format.
        String label = DateUtils.formatDateTime(this.activity.getApplicationContext(), System.currentTimeMillis(), 524305);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // Either restart at the first page or move on to the next one
        if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            this.activity.doorFilmPageNo = 1;
            this.activity.loadDoorFilmOrders();
        } else {
            // Any mode other than a pull from the start moves doorFilmPageNo one past its current
            // value before the load, e.g. 2 becomes 3.
            this.activity.doorFilmPageNo = this.activity.doorFilmPageNo + 1;
            this.activity.loadDoorFilmOrders();
        }
    }
}
