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
        // Only code 2000 closes the dialog, finishes and toasts the server message. Any other code
        // leaves the dialog open.
        if (response.code == 2000) {
            activity.loadingDialog.dismiss();
            activity.finish();
            ToastUtil.show(activity, response.msg);
        }
    }
}
