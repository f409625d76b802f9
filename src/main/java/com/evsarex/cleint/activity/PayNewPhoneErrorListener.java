/*
 * Handles a failed request on PayNewPhoneActivity: it dismisses the loading dialog and toasts the
 * Volley error message, and the screen stays open.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class PayNewPhoneErrorListener implements Response.ErrorListener {

    final PayNewPhoneActivity activity;

    PayNewPhoneErrorListener(PayNewPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingDialog.dismiss();
        ToastUtil.show(activity.activity, error.getMessage());
    }
}
