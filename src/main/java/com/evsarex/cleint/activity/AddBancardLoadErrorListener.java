package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class AddBancardLoadErrorListener implements Response.ErrorListener {

    final AddBancardActivity activity;

    AddBancardLoadErrorListener(AddBancardActivity addBancardActivity) {
        activity = addBancardActivity;
    }

    /**
     * Closes the loading dialog, then toasts Volley's message so the failure is visible.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingDialog.dismiss();
        ToastUtil.show(activity, error.getMessage());
    }

}
