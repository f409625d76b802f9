/*
 * Volley error handler for fetchUserInfo: it only closes the loading dialog, so the activity shows
 * neither the list fragment nor a new prompt.
 */
package com.evsarex.cleint.im;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.view.LoadingDialog;

class TokenErrorListener implements Response.ErrorListener {

    final ConversationListActivity activity;
    private final LoadingDialog loadingDialog;

    TokenErrorListener(ConversationListActivity conversationListActivity, LoadingDialog loadingDialog) {
        activity = conversationListActivity;
        this.loadingDialog=loadingDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        loadingDialog.dismiss();
    }
}
