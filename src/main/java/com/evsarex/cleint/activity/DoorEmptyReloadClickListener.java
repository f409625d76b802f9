/*
 * Retry handler for the door-film list: it hides doorFilmErrorView, resets doorFilmPageNo to 1 and
 * reloads the list from its first page.
 */
package com.evsarex.cleint.activity;

import android.view.View;

class DoorEmptyReloadClickListener implements View.OnClickListener {
    final MyDoorServiceActivity activity;

    DoorEmptyReloadClickListener(MyDoorServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.doorFilmErrorView.setVisibility(View.GONE);
        activity.doorFilmPageNo = 1;
        activity.loadDoorFilmOrders();
    }
}
