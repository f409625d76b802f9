/*
 * Volley error callback for a door-service order action: it shows the error message as a toast,
 * using the activity's own activity field as the context, then dismisses the loading dialog.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class DoorActionErrorListener implements Response.ErrorListener {
    final MyDoorServiceActivity activity;

    DoorActionErrorListener(MyDoorServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.show(activity.activity, error.getMessage());
        activity.loadingDialog.dismiss();
    }
}
