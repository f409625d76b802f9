/*
 * Retry handler for the order log; it hides the error view and requests the order log again.
 */
package com.evsarex.cleint.activity;

import android.view.View;

class OrderLogRetryClickListener implements View.OnClickListener {

    final OrderLogActivity activity;

    OrderLogRetryClickListener(OrderLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.errorView.setVisibility(View.GONE);
        activity.loadOrderLog();
    }
}
