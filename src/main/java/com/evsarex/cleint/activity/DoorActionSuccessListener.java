/*
 * Volley success callback for a door-service order action, built with an action value that decides
 * which list to reload once the reply carries code 2000.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.BaseModel;

class DoorActionSuccessListener implements Response.Listener<BaseModel> {
    final MyDoorServiceActivity activity;
    private final int action;

    DoorActionSuccessListener(MyDoorServiceActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onResponse(BaseModel response) {
        // With any other code nothing runs, so the loading dialog stays up and no list reloads.
        if (response.code == 2000) {
            activity.loadingDialog.dismiss();
            // All three page counters reset, not just the one for the list being reloaded, so the
            // next load of any list asks for page 1.
            activity.clearDataPageNo = 1;
            activity.doorFilmPageNo = 1;
            activity.maintenancePageNo = 1;
            // Reload the list that matches the action type
            if (action == 2)
                activity.createRootLayout();
            // Action 2 rebuilds through createRootLayout, 3 reloads the maintenance orders and 5
            // the door-film orders; any other value reloads nothing.
            if (action == 3)
                activity.loadMaintenanceOrders();
            if (action == 5)
                activity.loadDoorFilmOrders();
        }
    }
}
