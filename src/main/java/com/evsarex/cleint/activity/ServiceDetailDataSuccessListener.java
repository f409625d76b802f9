/*
 * Volley success callback for the service detail. It dismisses the loading dialog for every
 * response. On code 2000 it stores response.data in the activity's detail field and then calls
 * createRootLayout; any other code only toasts the server's msg and keeps the previous detail.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.ServiceDetailModel;
import com.evsarex.cleint.util.ToastUtil;

class ServiceDetailDataSuccessListener implements Response.Listener<ServiceDetailModel> {
    final ServiceDetailActivity activity;

    ServiceDetailDataSuccessListener(ServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ServiceDetailModel response) {
        handleDetailResponse(response);
    }

    //接收数据的处理
    public void handleDetailResponse(ServiceDetailModel response) {
        activity.loadingDialog.dismiss();
        if (response.code == 2000) {
            activity.detail = response.data;

            activity.createRootLayout();
        } else {
            ToastUtil.show(activity, response.msg);
        }
    }

}
