/*
 * Volley error callback for the secondary-market detail screen. It toasts the error's message,
 * using the activity's activity field as the context, and then dismisses the loading dialog.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class SecondaryMarketDetailErrorListener2 implements Response.ErrorListener {
    final SecondaryMarketDetailActivity activity;

    SecondaryMarketDetailErrorListener2(SecondaryMarketDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.show(activity.activity, error.getMessage());
        activity.loadingDialog.dismiss();
    }
}
