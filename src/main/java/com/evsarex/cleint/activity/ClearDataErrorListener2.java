/*
 * On a failed request started from ActivityClearDataService, closes that object's loading dialog
 * and toasts the error message, using its activity field as the context.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class ClearDataErrorListener2 implements Response.ErrorListener {

    final ActivityClearDataService activity;

    ClearDataErrorListener2(ActivityClearDataService service) {
        activity = service;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.loadingDialog.dismiss();
        ToastUtil.show(activity.activity, volleyError.getMessage());
    }

}
