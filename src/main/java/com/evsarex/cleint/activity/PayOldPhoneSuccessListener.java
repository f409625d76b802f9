/*
 * After a successful old-phone payment response, opens PaySuccessOldPhoneActivity with the
 * server's mark under the key "success" and finishes the paying screen.
 */
package com.evsarex.cleint.activity;

import android.os.Bundle;

import com.android.volley.Response;
import com.evsarex.cleint.model.PayOldPhoneSuccessModel;

class PayOldPhoneSuccessListener implements Response.Listener<PayOldPhoneSuccessModel> {

    final PayOldPhoneActivity activity;

    PayOldPhoneSuccessListener(PayOldPhoneActivity activity) {
        this.activity = activity;
    }

    /**
     * No code check is made; nothing opens when model.data is null.
     */
    public void handleOldPhonePaid(PayOldPhoneSuccessModel model) {
        // The dialog is dismissed before the null check, so it closes even when nothing opens.
        activity.loadingDialog.dismiss();
        if (model.data == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("success", model.data.mark);
        activity.openActivity(PaySuccessOldPhoneActivity.class, bundle);
        activity.finish();
    }

    @Override
    public void onResponse(PayOldPhoneSuccessModel response) {
        handleOldPhonePaid(response);
    }
}
