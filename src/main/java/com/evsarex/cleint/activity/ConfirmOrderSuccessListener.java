package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.ConfirmOrderModel;

/**
 * Success callback for loading the confirm-order data.
 */
class ConfirmOrderSuccessListener implements Response.Listener
{
    final ConfirmOrderActivity activity;

    ConfirmOrderSuccessListener(final ConfirmOrderActivity act){ activity = act; }

    public void onConfirmOrderLoaded(final ConfirmOrderModel response)
    {
        // Stored before refreshViews runs. OrderSubmitSuccessListener later reads confirmModel.data.total from this field.
        this.activity.confirmModel = response;
        this.activity.refreshViews();
        this.activity.loadingDialog.dismiss();
    }

    @Override
    public void onResponse(final Object response)
    {
        onConfirmOrderLoaded((ConfirmOrderModel) response);
    }
}
