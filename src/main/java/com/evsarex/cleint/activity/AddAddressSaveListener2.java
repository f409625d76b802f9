package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.AddressModel;

class AddAddressSaveListener2 implements Response.Listener<AddressModel> {

    final AddAddressActivity activity;

    AddAddressSaveListener2(AddAddressActivity addAddressActivity) {
        activity = addAddressActivity;
    }

    /**
     * The dialog closes for any code, but the screen finishes only when the server returns 2000.
     */
    @Override
    public void onResponse(AddressModel model) {
        activity.loadingDialog.dismiss();
        if (model.code == 2000) {
            activity.finish();
        }
    }
}
