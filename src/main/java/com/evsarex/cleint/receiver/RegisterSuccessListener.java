/*
 * Success listener for the app_register request; the returned BaseModel is received and not used.
 */
package com.evsarex.cleint.receiver;

import com.android.volley.Response;
import com.evsarex.cleint.model.BaseModel;

class RegisterSuccessListener implements Response.Listener<BaseModel> {
    final PushMsgReceiver receiver;

    RegisterSuccessListener(PushMsgReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onResponse(BaseModel response) {
    }
}
