package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.GetAddressModel;

/**
 * Success callback for the address request in DoorServiceActivity.
 */
class DoorServiceAddressSuccessListener implements Response.Listener
{
    final DoorServiceActivity activity;

    DoorServiceAddressSuccessListener(final DoorServiceActivity act){ activity = act; }


    public void onAddressLoaded(final GetAddressModel response)
    {
        this.activity.loadingDialog.dismiss();
        // address is set first, so it is already in place when createRootLayout runs.
        this.activity.address = response.data;
        this.activity.createRootLayout();
    }

    @Override
    public void onResponse(final Object response)
    {
        onAddressLoaded((GetAddressModel) response);
    }
}
