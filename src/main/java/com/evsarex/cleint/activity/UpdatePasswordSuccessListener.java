/*
 * Volley success callback for the password change request. onResponse passes the BaseModel
 * unchanged to handleBaseResponse, whose branch on response.code decides whether the activity
 * closes.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.model.BaseModel;

class UpdatePasswordSuccessListener implements Response.Listener<BaseModel> {
    final UpdatePasWordActivity activity;

    UpdatePasswordSuccessListener(UpdatePasWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseModel response) {
        handleBaseResponse(response);
    }

    public void handleBaseResponse(BaseModel response) {
        // Every code closes the dialog and toasts the server message. Only code 2000
        // finishes the activity.
        activity.loadingDialog.dismiss();
        if (response.code == 2000) {
            // finish is called before the toast, so the server's message appears while the screen
            // closes.
            activity.finish();
            ToastUtil.show(activity, response.msg);
        } else {
            ToastUtil.show(activity, response.msg);
        }
    }
}
