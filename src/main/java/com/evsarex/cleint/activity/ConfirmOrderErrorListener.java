package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.ToastUtil;

/**
 * Error callback for loading the confirm-order data. It hides the content and shows the error view
 * in its place.
 */
class ConfirmOrderErrorListener implements Response.ErrorListener
{
    final ConfirmOrderActivity activity;

    ConfirmOrderErrorListener(final ConfirmOrderActivity act){ activity = act; }

    @Override
    public void onErrorResponse(final VolleyError error)
    {
        this.activity.loadingDialog.dismiss();
        this.activity.errorView.setVisibility(View.VISIBLE);
        this.activity.contentRoot.setVisibility(View.GONE);

        // An empty message falls back to a fixed retry prompt, so the toast is never blank.
        if(StringUtils.isEmpty(error.getMessage()))
            ToastUtil.show(this.activity.activity, "获取数据失败，请重试");
        else
            ToastUtil.show(this.activity.activity, error.getMessage());

        this.activity.loadingDialog.dismiss();
    }
}
