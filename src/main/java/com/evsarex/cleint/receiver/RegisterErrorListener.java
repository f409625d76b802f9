/*
 * Error listener for the app_register request; the error is received and left unhandled.
 */
package com.evsarex.cleint.receiver;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RegisterErrorListener implements Response.ErrorListener {
    final PushMsgReceiver receiver;

    RegisterErrorListener(PushMsgReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
