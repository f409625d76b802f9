package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

/**
 * Error callback for ExchangeProductDetailActivity. It closes the loading dialog and toasts the
 * Volley message.
 */
class ExchangeProductErrorListener implements Response.ErrorListener
{
    final ExchangeProductDetailActivity activity;

    ExchangeProductErrorListener(final ExchangeProductDetailActivity act){ activity = act; }


    @Override
    public void onErrorResponse(final VolleyError error)
    {
        this.activity.loadingDialog.dismiss();
        ToastUtil.show(this.activity.activity, error.getMessage());
    }
}
