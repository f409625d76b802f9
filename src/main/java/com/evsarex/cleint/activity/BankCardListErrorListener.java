package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class BankCardListErrorListener implements Response.ErrorListener {

    final BankCardListActivity activity;

    BankCardListErrorListener(BankCardListActivity bankCardListActivity) {
        activity = bankCardListActivity;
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
