/*
 * Click handler for a retry control: each click calls the owning activity's loadDetail again and
 * keeps no state of its own.
 */
package com.evsarex.cleint.activity;

import android.view.View;

class ActivityDetailRetryClickListener implements View.OnClickListener {
    final ActivityDetailActivity activity;

    ActivityDetailRetryClickListener(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadDetail();
    }
}
