package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BalanceOrderErrorListener implements Response.ErrorListener {

    final BalanceActivity activity;

    BalanceOrderErrorListener(BalanceActivity balanceActivity) {
        activity = balanceActivity;
    }

    /**
     * Makes the error view visible and closes the loading dialog; no message is toasted.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.errorView.setVisibility(View.VISIBLE);
        activity.loadingDialog.dismiss();
    }


}
