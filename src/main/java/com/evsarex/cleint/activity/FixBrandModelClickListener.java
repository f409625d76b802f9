/*
 * Click handler on the repair screen that opens SelectBrandModelActivity, passing the string "1"
 * under the extra key "Key".
 */
package com.evsarex.cleint.activity;

import android.os.Bundle;
import android.view.View;

class FixBrandModelClickListener implements View.OnClickListener {
    final MyFixServiceActivity activity;

    FixBrandModelClickListener(MyFixServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("Key", "1");
        this.activity.openActivity(SelectBrandModelActivity.class, bundle);
    }
}
