/*
 * Opens SelectBrandModelActivity from MyDoorServiceActivity with a Bundle holding the string "1"
 * under the key "Key"; the clicked view is not inspected.
 */
package com.evsarex.cleint.activity;

import android.os.Bundle;
import android.view.View;

class SelectBrandClickListener implements View.OnClickListener {

    final MyDoorServiceActivity activity;

    SelectBrandClickListener(MyDoorServiceActivity myDoorServiceActivity) {
        activity = myDoorServiceActivity;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("Key", "1");
        activity.openActivity(SelectBrandModelActivity.class, bundle);

    }
}
