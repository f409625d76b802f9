/*
 * Retry handler for the clear-data list: it hides clearDataErrorView, resets clearDataPageNo to 1
 * and rebuilds the list through createRootLayout.
 */
package com.evsarex.cleint.activity;

import android.view.View;

class DoorReloadClickListener implements View.OnClickListener {
    final MyDoorServiceActivity activity;

    DoorReloadClickListener(MyDoorServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.clearDataErrorView.setVisibility(View.GONE);
        activity.clearDataPageNo = 1;
        activity.createRootLayout();
    }
}
