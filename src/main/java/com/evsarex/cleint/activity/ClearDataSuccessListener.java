package com.evsarex.cleint.activity;

import android.os.Bundle;

import com.android.volley.Response;
import com.evsarex.cleint.model.SuccessModel;
import com.evsarex.cleint.util.ToastUtil;

/**
 * Success callback for the clear-data request in ClearDataServiceActivity.
 */
class ClearDataSuccessListener implements Response.Listener
{
    final ClearDataServiceActivity activity;

    ClearDataSuccessListener(final ClearDataServiceActivity act){ activity = act; }

    public void onClearDataSuccess(final SuccessModel response)
    {
        this.activity.loadingDialog.dismiss();

        if (response.data == null)
        {
            ToastUtil.show(this.activity.activity, response.msg);
            return;
        }

        final Bundle bundle = new Bundle();
        bundle.putString("OrderNo", response.data.orderSn);
        bundle.putInt("TitleTip", 1);

        this.activity.openActivity(ServiceSuccessActivity.class, bundle);
    }

    @Override
    public void onResponse(final Object response)
    {
        // A response of any other type throws ClassCastException at this cast.
        onClearDataSuccess((SuccessModel) response);
    }
}
