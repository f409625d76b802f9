package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class AddBancardErrorListener implements Response.ErrorListener {

    final AddBancardActivity activity;

    AddBancardErrorListener(AddBancardActivity AddBancardActivity) {
        this.activity = AddBancardActivity;
    }

    /**
     * The loading dialog is closed before toasting, so a failed request does not leave it showing.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingDialog.dismiss();
        ToastUtil.show(activity, error.getMessage());
    }
}
