/*
 * Refresh button for the maintenance tab: hides its error view, resets maintenancePageNo to 1 and
 * calls loadMaintenanceOrders, so loading restarts from the first page.
 */
package com.evsarex.cleint.activity;

import android.view.View;

class DoorServiceRefreshClickListener implements View.OnClickListener {

    final MyDoorServiceActivity activity;

    DoorServiceRefreshClickListener(MyDoorServiceActivity myDoorServiceActivity) {
        activity = myDoorServiceActivity;
    }

    @Override
    public void onClick(View v) {
        activity.maintenanceErrorView.setVisibility(View.GONE);
        activity.maintenancePageNo = 1;
        activity.loadMaintenanceOrders();
    }
}
