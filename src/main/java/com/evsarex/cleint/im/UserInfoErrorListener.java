/*
 * Error handler for RongImManager's get_user request; failures are ignored, so no user info is
 * refreshed.
 */
package com.evsarex.cleint.im;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UserInfoErrorListener implements Response.ErrorListener {

    final RongImManager manager;

    UserInfoErrorListener(RongImManager rongImManager) {
        manager = rongImManager;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
