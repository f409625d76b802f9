/*
 * Error listener for LoginActivity requests whose failures should go unseen; it keeps the activity
 * reference and does nothing with any VolleyError.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class EmptyErrorListener implements Response.ErrorListener {

    final LoginActivity activity;

    EmptyErrorListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        //忽略错误，什么都不做
    }
}
