package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

/**
 * Error callback for the activity list. It toasts the message, closes the loading dialog and shows
 * the error view.
 */
class ActivErrorListener implements Response.ErrorListener
{
    final ActivActivity activity;

    ActivErrorListener(final ActivActivity act){ activity = act; }

    @Override
    public void onErrorResponse(final VolleyError error)
    {
        ToastUtil.show(this.activity.activity, error.getMessage());
        this.activity.loadingDialog.dismiss();
        this.activity.errorView.setVisibility(View.VISIBLE);
    }
}
