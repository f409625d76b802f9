/*
 * Volley error callback for the welcome screen's login request: any failure, whatever the error,
 * calls register on the activity.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class WelcomeErrorListener implements Response.ErrorListener {
    final WelcomeActivity activity;

    WelcomeErrorListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        //跳转到注册界面
        activity.register();
    }
}
