/*
 * Success listener for LoginActivity requests that return a BaseModel; onResponse forwards to
 * handleBaseResponse, whose body is empty, so nothing follows from a response.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.BaseModel;

class BaseResponseListener2 implements Response.Listener<BaseModel> {

    final LoginActivity activity;

    BaseResponseListener2(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    public void handleBaseResponse(BaseModel baseModel) {

    }

    public void onResponse(BaseModel baseModel) {
        handleBaseResponse(baseModel);
    }

}
