package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.BaseModel;

class ServiceDoorAndPadSuccessListener implements Response.Listener<BaseModel> {
    final ServiceDoorAndPadDetailActivity activity;

    ServiceDoorAndPadSuccessListener(ServiceDoorAndPadDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseModel response) {
        handleBaseResponse(response);
    }
    public void handleBaseResponse(BaseModel response) {
        // Only code 2000 closes the dialog and reloads the detail; any other code leaves the
        // dialog showing.
        if (response.code == 2000) {
            activity.loadingDialog.dismiss();
            activity.loadDetail();
        }
    }
}
