/*
 * Volley error callback for the past insurance order list: it toasts the error message, dismisses
 * the loading dialog and shows pastErrorView.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class InsuranceOrderErrorListener2 implements Response.ErrorListener {
    final MyInsuranceOrderListActivity activity;

    InsuranceOrderErrorListener2(MyInsuranceOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.show(activity, error.getMessage());
        activity.loadingDialog.dismiss();
        activity.pastErrorView.setVisibility(View.VISIBLE);
    }
}
