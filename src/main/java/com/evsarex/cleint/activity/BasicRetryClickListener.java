package com.evsarex.cleint.activity;

import android.view.View;

import com.evsarex.cleint.update.NetworkUtils;

class BasicRetryClickListener implements View.OnClickListener {

    final BasicActivity activity;

    BasicRetryClickListener(BasicActivity basicActivity) {
        activity = basicActivity;
    }

    @Override
    public void onClick(View v) {
        // A click does nothing without a network. View initialisation runs before the root layout
        // is rebuilt.
        if (NetworkUtils.isNetworkAvailable(activity.activity)) {
            activity.onInitView(activity.savedState);
            activity.createRootLayout();
        }
    }
}
