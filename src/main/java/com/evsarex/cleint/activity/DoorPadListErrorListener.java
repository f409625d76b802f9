/*
 * Volley error callback for the maintenance list: it toasts the error message, dismisses the
 * loading dialog, ends the refreshing state of maintenanceList and shows maintenanceErrorView.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class DoorPadListErrorListener implements Response.ErrorListener {
    final MyDoorServiceActivity activity;

    DoorPadListErrorListener(MyDoorServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.show(activity, error.getMessage());
        activity.loadingDialog.dismiss();
        activity.maintenanceList.onRefreshComplete();
        activity.maintenanceErrorView.setVisibility(View.VISIBLE);
    }
}
