package com.evsarex.cleint.activity;

import android.view.View;

/**
 * Opens ActivityPadPastingService from the door-service screen, passing no extras.
 */
class DoorPastingClickListener implements View.OnClickListener {
    final MyDoorServiceActivity activity;

    DoorPastingClickListener(MyDoorServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openActivity(ActivityPadPastingService.class);
    }
}
