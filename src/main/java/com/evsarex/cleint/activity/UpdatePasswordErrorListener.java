/*
 * Volley error callback for the password change. It toasts the error's message, then dismisses the
 * loading dialog, and the activity stays open.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class UpdatePasswordErrorListener implements Response.ErrorListener {
    final UpdatePasWordActivity activity;

    UpdatePasswordErrorListener(UpdatePasWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.show(activity, error.getMessage());
        activity.loadingDialog.dismiss();
    }
}
