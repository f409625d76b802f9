/*
 * Retry handler for the repair list: it hides errorView, resets pageNo to 1 and reloads through
 * createRootLayout.
 */
package com.evsarex.cleint.activity;

import android.view.View;

class FixReloadClickListener implements View.OnClickListener {
    final MyFixServiceActivity activity;

    FixReloadClickListener(MyFixServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.errorView.setVisibility(View.GONE);
        activity.pageNo = 1;
        activity.createRootLayout();
    }
}
