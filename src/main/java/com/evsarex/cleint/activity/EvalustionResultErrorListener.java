package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

/**
 * Error callback that only toasts the Volley message; it touches no dialog or view.
 */
class EvalustionResultErrorListener implements Response.ErrorListener
{
    final EvalustionResultActivity activity;

    EvalustionResultErrorListener(final EvalustionResultActivity act){ activity = act; }

    @Override
    public void onErrorResponse(final VolleyError error)
    {
        ToastUtil.show(this.activity, error.getMessage());
    }
}
