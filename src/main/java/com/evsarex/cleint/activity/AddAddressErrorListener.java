package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class AddAddressErrorListener implements Response.ErrorListener {

    final AddAddressActivity activity;

    AddAddressErrorListener(AddAddressActivity addAddressActivity) {
        activity = addAddressActivity;
    }

    /**
     * When a request fails, the dialog is closed first and then Volley's error message is toasted.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingDialog.dismiss();
        ToastUtil.show(activity, error.getMessage());
    }

}
