package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class ClearDataServiceErrorListener implements Response.ErrorListener {

    final ClearDataServiceActivity activity;

    ClearDataServiceErrorListener(ClearDataServiceActivity clearDataServiceActivity)
    {
        activity = clearDataServiceActivity;
    }

    /**
     * Closes the dialog, then toasts Volley's message using activity.activity as the context.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingDialog.dismiss();
        ToastUtil.show(activity.activity, error.getMessage());
    }

}
