package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BasicErrorListener implements Response.ErrorListener {

    final BasicActivity activity;

    private final boolean hideLoading;
    private final Response.ErrorListener listener;

    BasicErrorListener(BasicActivity context, boolean handleLoading, Response.ErrorListener errorListener) {
        activity = context;
        hideLoading = handleLoading;
        listener = errorListener;
    }

    /**
     * The error view is shown before the wrapped listener runs, the reverse of
     * BasicResponseErrorListener's order.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismissLoadingDialog();
        if (hideLoading)
            activity.showErrorView();
        listener.onErrorResponse(error);
    }
}
