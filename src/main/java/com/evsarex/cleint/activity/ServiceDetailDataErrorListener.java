/*
 * Volley error callback for loading the service detail. It toasts the error's message, dismisses
 * the loading dialog and shows the error view, which ServiceDetailRetryClickListener hides again
 * before reloading.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class ServiceDetailDataErrorListener implements Response.ErrorListener {
    final ServiceDetailActivity activity;

    ServiceDetailDataErrorListener(ServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.show(activity.activity, error.getMessage());
        activity.loadingDialog.dismiss();
        activity.errorView.setVisibility(View.VISIBLE);
    }
}
