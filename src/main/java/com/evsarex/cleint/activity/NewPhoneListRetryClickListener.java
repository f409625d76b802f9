/*
 * Retry handler for the new-phone list. It creates the loading dialog if needed and shows it,
 * hides the error view and starts again from the regions request.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.evsarex.cleint.view.LoadingDialog;

class NewPhoneListRetryClickListener implements View.OnClickListener {

    final NewPhoneListActivity activity;

    NewPhoneListRetryClickListener(NewPhoneListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.loadingDialog == null) {
            activity.loadingDialog = new LoadingDialog(activity.activity);
        }

        if (!activity.loadingDialog.isShowing())
            activity.loadingDialog.show();

        activity.errorView.setVisibility(View.GONE);

        // Goods are loaded only after the regions arrive, through RegionsSuccessListener.
        activity.loadRegions();
    }
}
