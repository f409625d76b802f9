package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

/**
 * Error callback for EvaluationDetailsInfoActivity. It toasts the Volley message and shows the
 * error view.
 */
class EvaluationDetailsErrorListener implements Response.ErrorListener
{
   final EvaluationDetailsInfoActivity activity;

    EvaluationDetailsErrorListener(final EvaluationDetailsInfoActivity act){ activity = act; }

    @Override
    public void onErrorResponse(final VolleyError error)
    {
        ToastUtil.show(this.activity, error.getMessage());
        this.activity.loadingDialog.dismiss();
        this.activity.errorView.setVisibility(View.VISIBLE);
    }
}
