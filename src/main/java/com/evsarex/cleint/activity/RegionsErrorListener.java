/*
 * Handles a failed regions request on NewPhoneListActivity by dismissing the loading dialog and
 * showing the error view; no goods load is started.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RegionsErrorListener implements Response.ErrorListener {

    final NewPhoneListActivity activity;

    RegionsErrorListener(NewPhoneListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingDialog.dismiss();
        activity.errorView.setVisibility(View.VISIBLE);
    }
}
