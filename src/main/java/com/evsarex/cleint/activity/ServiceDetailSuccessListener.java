package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.BaseModel;
import com.evsarex.cleint.util.ToastUtil;

class ServiceDetailSuccessListener implements Response.Listener<BaseModel> {
    final ServiceDetailActivity activity;

    ServiceDetailSuccessListener(ServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseModel response) {
        handleBaseResponse(response);
    }
    public void handleBaseResponse(BaseModel response) {
        // Code 2000 closes the dialog and reloads the detail; any other code closes the
        // dialog and tells the user the request failed.
        activity.loadingDialog.dismiss();
        if (response.code == 2000) {
            activity.loadDetail();
        } else {
            ToastUtil.show(activity, response.msg);
        }
    }
}
