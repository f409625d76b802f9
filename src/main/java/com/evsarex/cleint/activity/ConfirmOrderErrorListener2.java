/*
 * Handles a failed request on ActivityConfirmOrderActivity: it dismisses the loading dialog, shows
 * the error view, hides the content view and toasts either the error message or a fixed text.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.ToastUtil;

class ConfirmOrderErrorListener2 implements Response.ErrorListener {

    final ActivityConfirmOrderActivity activity;

    ConfirmOrderErrorListener2(ActivityConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingDialog.dismiss();
        activity.errorView.setVisibility(View.VISIBLE);

        // When StringUtils.isEmpty reports the Volley message as empty, a fixed text is toasted in
        // its place.
        if (StringUtils.isEmpty(error.getMessage())) {
            ToastUtil.show(activity.activity, "获取数据失败，请重试");
        } else {
            ToastUtil.show(activity.activity, error.getMessage());
        }
        activity.loadingDialog.dismiss();
        activity.contentView.setVisibility(View.GONE);
    }
}
