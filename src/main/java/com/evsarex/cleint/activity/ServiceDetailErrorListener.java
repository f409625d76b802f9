/*
 * Volley error callback that toasts the error's message and dismisses the loading dialog; unlike
 * the data error listener, it does not change the error view.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class ServiceDetailErrorListener implements Response.ErrorListener {
    final ServiceDetailActivity activity;

    ServiceDetailErrorListener(ServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.show(activity.activity, error.getMessage());
        activity.loadingDialog.dismiss();
    }
}
