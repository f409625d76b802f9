/*
 * Volley error callback for submitting a share order. It dismisses the loading dialog, then toasts
 * the error's message using the activity's activity field as the context.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class ShareOrderErrorListener implements Response.ErrorListener {
    final ShareOrderActivity activity;

    ShareOrderErrorListener(ShareOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingDialog.dismiss();
        ToastUtil.show(activity.activity, error.getMessage());
    }

}
