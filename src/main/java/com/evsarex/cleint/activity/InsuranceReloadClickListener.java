/*
 * Retry handler for the insurance list: it hides insuranceErrorView, resets page to 1 and reloads
 * through createRootLayout.
 */
package com.evsarex.cleint.activity;

import android.view.View;

class InsuranceReloadClickListener implements View.OnClickListener {
    final MyInsuranceOrderListActivity activity;

    InsuranceReloadClickListener(MyInsuranceOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.insuranceErrorView.setVisibility(View.GONE);
        activity.page = 1;
        activity.createRootLayout();
    }
}
