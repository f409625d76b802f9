/*
 * Click handler for the confirm-order screen: it hides the error view, shows the content view
 * again and asks the activity to request the confirmation data anew.
 */
package com.evsarex.cleint.activity;

import android.view.View;

class ConfirmOrderTabClickListener implements View.OnClickListener {
    final ActivityConfirmOrderActivity activity;

    ConfirmOrderTabClickListener(ActivityConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.errorView.setVisibility(View.GONE);
        activity.contentView.setVisibility(View.VISIBLE);
        activity.requestConfirmData();
    }
}
