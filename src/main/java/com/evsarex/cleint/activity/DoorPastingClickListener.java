package com.evsarex.cleint.activity;

import android.view.View;

/**
 * Opens PastingActivity from the door-service screen, passing no extras.
 */
class DoorPastingClickListener implements View.OnClickListener {
    final MyDoorServiceActivity activity;

    DoorPastingClickListener(MyDoorServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openActivity(PastingActivity.class);
    }
}
