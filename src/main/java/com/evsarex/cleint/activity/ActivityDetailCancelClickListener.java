/*
 * Click handler that cancels the owning activity's share dialog, reading it through the activity's
 * shareDialog field on each click.
 */
package com.evsarex.cleint.activity;

import android.view.View;

class ActivityDetailCancelClickListener implements View.OnClickListener {
    final ActivityDetailActivity activity;

    ActivityDetailCancelClickListener(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareDialog.cancel();
    }
}
