/*
 * Volley error callback for brand loading. It only dismisses the loading dialog, shows no message
 * and leaves the brand tabs as they were.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SelectBrandErrorListener implements Response.ErrorListener {
    final SelectBrandModelActivity activity;

    SelectBrandErrorListener(SelectBrandModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingDialog.dismiss();
    }
}
