/*
 * Volley success callback for a repair order action: on code 2000 it dismisses the loading dialog,
 * resets pageNo to 1 and reloads the repair list through createRootLayout; other codes do nothing.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.BaseModel;

class FixActionSuccessListener implements Response.Listener<BaseModel> {
    final MyFixServiceActivity activity;

    FixActionSuccessListener(MyFixServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseModel response) {
        if (response.code == 2000) {
            activity.loadingDialog.dismiss();
            activity.pageNo = 1;
            activity.createRootLayout();
        }
    }
}
