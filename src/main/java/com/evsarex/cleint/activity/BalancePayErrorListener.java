package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class BalancePayErrorListener implements Response.ErrorListener {

    final BalanceActivity activity;

    BalancePayErrorListener(BalanceActivity balanceActivity) {
        activity = balanceActivity;
    }

    /**
     * Toasts Volley's message using activity.activity as the context, then closes the dialog.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.show(activity.activity, error.getMessage());
        activity.loadingDialog.dismiss();
    }


}
