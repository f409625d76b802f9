/*
 * Retry handler for the order detail screen; it hides the error view and requests the order detail
 * again.
 */
package com.evsarex.cleint.activity;

import android.view.View;

class OrderDetailRetryClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    OrderDetailRetryClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.errorView.setVisibility(View.GONE);
        activity.loadOrderDetail();
    }
}
