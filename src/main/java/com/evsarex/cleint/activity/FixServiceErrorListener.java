/*
 * Volley error callback for the repair list: it toasts the error message, dismisses the loading
 * dialog and shows errorView, without calling onRefreshComplete on orderList.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class FixServiceErrorListener implements Response.ErrorListener {
    final MyFixServiceActivity activity;

    FixServiceErrorListener(MyFixServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.show(activity, error.getMessage());
        activity.loadingDialog.dismiss();
        activity.errorView.setVisibility(View.VISIBLE);
    }
}
