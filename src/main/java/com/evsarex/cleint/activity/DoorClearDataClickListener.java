/*
 * Click handler on the door-service screen that opens HomeClearDataActivity through the activity's
 * openActivity helper, with no bundle.
 */
package com.evsarex.cleint.activity;

import android.view.View;

class DoorClearDataClickListener implements View.OnClickListener {
    final MyDoorServiceActivity activity;

    DoorClearDataClickListener(MyDoorServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.openActivity(HomeClearDataActivity.class);
    }
}
