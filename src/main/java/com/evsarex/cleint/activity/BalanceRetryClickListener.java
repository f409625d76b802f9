package com.evsarex.cleint.activity;

import android.view.View;

class BalanceRetryClickListener implements View.OnClickListener {

    final BalanceActivity activity;

    BalanceRetryClickListener(BalanceActivity balanceActivity) {
        activity = balanceActivity;
    }

    /**
     * Hides the error view first, then rebuilds the root layout.
     */
    @Override
    public void onClick(View v) {
        activity.errorView.setVisibility(View.GONE);
        activity.createRootLayout();
    }
}
