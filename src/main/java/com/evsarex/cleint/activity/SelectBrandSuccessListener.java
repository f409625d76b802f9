/*
 * Volley success callback for brand data. It always dismisses the loading dialog first. On code
 * 2000 with non-null data, it stores the data as the activity's brands and rebuilds the tabs.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.GetBrandModel;

class SelectBrandSuccessListener implements Response.Listener<GetBrandModel> {
    final SelectBrandModelActivity activity;

    SelectBrandSuccessListener(SelectBrandModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(GetBrandModel response) {
        handleBrandResponse(response);
    }
    public void handleBrandResponse(GetBrandModel response) {
        activity.loadingDialog.dismiss();
        // Any other code, or null data, leaves the previous brands and tabs in place.
        if (response.code == 2000) {
            if (response.data != null) {

                activity.brands = response.data;
                activity.buildTabs();
            }
        }
    }
}
