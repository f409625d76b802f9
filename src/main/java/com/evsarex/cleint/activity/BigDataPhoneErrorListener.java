package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BigDataPhoneErrorListener implements Response.ErrorListener {

    final BigDataPhoneActivity activity;

    BigDataPhoneErrorListener(BigDataPhoneActivity bigDataPhoneActivity) {
        activity = bigDataPhoneActivity;
    }

    /**
     * Only the dialog closes; content visibility is unchanged and no message appears.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingDialog.dismiss();
    }


}
