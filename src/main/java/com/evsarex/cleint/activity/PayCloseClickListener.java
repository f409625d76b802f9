/*
 * Click handler that hides the error view and rebuilds the pay screen's root layout.
 */
package com.evsarex.cleint.activity;

import android.view.View;

class PayCloseClickListener implements View.OnClickListener {

    final PayActivity activity;

    PayCloseClickListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.errorView.setVisibility(View.GONE);
        activity.createRootLayout();
    }
}
