package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

/**
 * Error callback for ClearDataServiceActivity. It closes the loading dialog and toasts the Volley
 * message as it is.
 */
class ClearDataErrorListener implements Response.ErrorListener
{
    final ClearDataServiceActivity activity;

    ClearDataErrorListener(final ClearDataServiceActivity act){ activity = act; }

    @Override
    public void onErrorResponse(final VolleyError error)
    {
        this.activity.loadingDialog.dismiss();
        ToastUtil.show(this.activity.activity, error.getMessage());
    }
}
