/*
 * Pull-to-refresh handler for MyDoorServiceActivity's maintenance list. It stamps the current time
 * as the last-updated label, then asks the activity to load maintenance orders for a page chosen
 * by the pull direction.
 */
package com.evsarex.cleint.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DoorServiceRefreshListener implements
        PullToRefreshBase.OnRefreshListener<ListView> {

    final MyDoorServiceActivity activity;

    DoorServiceRefreshListener(MyDoorServiceActivity myDoorServiceActivity) {
        activity = myDoorServiceActivity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The label holds the date and time in abbreviated form for the context's locale, taken at
        // the moment the pull fires.
        String label = DateUtils.formatDateTime(
                activity.getApplicationContext(),
                System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // On a pull from the start the list reloads from page 1; otherwise maintenancePageNo moves on by
        // one before loading.
        if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            activity.maintenancePageNo = 1;
            activity.loadMaintenanceOrders();
        } else {
            activity.maintenancePageNo++;
            activity.loadMaintenanceOrders();
        }
    }
}
