/*
 * Volley error callback for region loading. It dismisses the loading dialog and then toasts the
 * error's message, leaving the activity's selection fields unchanged.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class SelectCityErrorListener implements Response.ErrorListener {
    final SelectCityActivity activity;

    SelectCityErrorListener(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingDialog.dismiss();
        ToastUtil.show(activity, error.getMessage());
    }
}
