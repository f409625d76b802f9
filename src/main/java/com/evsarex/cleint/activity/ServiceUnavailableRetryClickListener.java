/*
 * A click calls exit on the HuanXinApplication instance returned by getInstance; nothing on the
 * activity itself is touched.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.evsarex.cleint.HuanXinApplication;

class ServiceUnavailableRetryClickListener implements View.OnClickListener {
    final ServiceUnavaliableActivity activity;

    ServiceUnavailableRetryClickListener(ServiceUnavaliableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HuanXinApplication.getInstance().exit();
    }
}
