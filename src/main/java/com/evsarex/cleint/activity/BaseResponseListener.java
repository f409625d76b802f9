/*
 * Volley success callback for a BaseModel response tied to a FindPassWordTwoActivity; the handler
 * body is empty, so the response has no effect.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.BaseModel;

class BaseResponseListener implements Response.Listener<BaseModel> {
    final FindPassWordTwoActivity activity;

    BaseResponseListener(final FindPassWordTwoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(BaseModel response) {

    }
}
