package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

/**
 * Error callback for DoorServiceActivity. It closes the loading dialog and toasts the raw Volley
 * message.
 */
class DoorServiceSubmitErrorListener implements Response.ErrorListener
{
    final DoorServiceActivity activity;

    DoorServiceSubmitErrorListener(final DoorServiceActivity act){ activity = act; }

    @Override
    public void onErrorResponse(final VolleyError error)
    {
        this.activity.loadingDialog.dismiss();
        ToastUtil.show(this.activity.activity, error.getMessage());
    }
}
