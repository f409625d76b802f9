package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

/**
 * Error callback for EvaluationDetailsInfoActivity. It toasts the message and closes the loading
 * dialog.
 */
class EvaluationDetailsAssessErrorListener implements Response.ErrorListener
{
    final EvaluationDetailsInfoActivity activity;

    EvaluationDetailsAssessErrorListener(final EvaluationDetailsInfoActivity act){ activity = act; }

    @Override
    public void onErrorResponse(final VolleyError error)
    {
        ToastUtil.show(this.activity, error.getMessage());
        this.activity.loadingDialog.dismiss();
    }
}
