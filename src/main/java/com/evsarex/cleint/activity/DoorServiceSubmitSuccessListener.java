package com.evsarex.cleint.activity;

import android.os.Bundle;

import com.android.volley.Response;
import com.evsarex.cleint.model.SuccessModel;
import com.evsarex.cleint.util.ToastUtil;

/**
 * Success callback for submitting the door service request.
 */
class DoorServiceSubmitSuccessListener implements Response.Listener
{
    final DoorServiceActivity activity;

    DoorServiceSubmitSuccessListener(final DoorServiceActivity act){ activity = act; }

    public void onDoorServiceSubmitted(final SuccessModel response)
    {
        this.activity.loadingDialog.dismiss();
        // The server's message is toasted before moving on.
        ToastUtil.show(this.activity.activity, response.msg);
        if (response.data == null)
        {
            return;
        }

        final Bundle bundle = new Bundle();
        // ServiceSuccessActivity gets TitleTip 3 here, while ClearDataSuccessListener
        // passes 1.
        bundle.putString("OrderNo", response.data.orderSn);
        bundle.putInt("TitleTip", 3);

        this.activity.openActivity(ServiceSuccessActivity.class, bundle);
        // finish() drops this form from the back stack.
        this.activity.finish();
    }

    @Override
    public void onResponse(final Object response)
    {
        onDoorServiceSubmitted((SuccessModel) response);
    }
}
