package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.ToastUtil;

/**
 * Error callback for creating an order from ConfirmOrderActivity.
 */
class OrderSubmitErrorListener implements Response.ErrorListener
{
    final ConfirmOrderActivity activity;

    OrderSubmitErrorListener(final ConfirmOrderActivity act){ activity = act; }

    @Override
    public void onErrorResponse(final VolleyError error)
    {
        // When StringUtils.isEmpty reports the message empty, a fixed retry prompt is shown
        // instead of a blank toast.
        if(StringUtils.isEmpty(error.getMessage()))
            ToastUtil.show(this.activity.activity, "创单失败，请重试");
        else
            ToastUtil.show(this.activity.activity, error.getMessage());

        this.activity.loadingDialog.dismiss();
    }
}
