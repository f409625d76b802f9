/*
 * Retry click handler: it hides the error view, then calls requestOrderLog to send the order log
 * request again.
 */
package com.evsarex.cleint.activity;

import android.view.View;

class TrackLogRetryClickListener implements View.OnClickListener {
    final TrackLogActivity activity;

    TrackLogRetryClickListener(TrackLogActivity activity) {
        this.activity =activity ;
    }

    @Override
    public void onClick(View v) {
        activity.errorView.setVisibility(View.GONE);
        activity.requestOrderLog();
    }
}
