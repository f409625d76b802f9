package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BasicResponseErrorListener implements Response.ErrorListener {

    final BasicActivity activity;

    private final boolean hideLoading;
    private final Response.ErrorListener listener;

    BasicResponseErrorListener(BasicActivity basicActivity, Response.ErrorListener errorListener, boolean flag) {
        activity = basicActivity;
        listener = errorListener;
        hideLoading = flag;
    }

    /**
     * Order: close the dialog, run the wrapped listener, then show the error view when hideLoading
     * is true.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismissLoadingDialog();
        listener.onErrorResponse(error);
        if (hideLoading)
            activity.showErrorView();
    }
}
