/*
 * Retry click handler: it hides the error view, then calls loadDetail so the detail request is
 * sent again.
 */
package com.evsarex.cleint.activity;

import android.view.View;

class ServiceDetailRetryClickListener implements View.OnClickListener {
    final ServiceDetailActivity activity;

    ServiceDetailRetryClickListener(ServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.errorView.setVisibility(View.GONE);
        activity.loadDetail();
    }
}
