/*
 * Volley success callback for region lists. It dismisses the loading dialog, stores response.data
 * as the activity's regions and gives the same list to the adapter. It then notifies the adapter
 * so the list redraws.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.RegionsModel;

class SelectCitySuccessListener implements Response.Listener<RegionsModel> {
    final SelectCityActivity activity;

    SelectCitySuccessListener(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(RegionsModel response) {
        handleRegionsResponse(response);
    }
    public void handleRegionsResponse(RegionsModel response) {

        activity.loadingDialog.dismiss();
        activity.regions = response.data;
        activity.regionAdapter.setList(activity.regions);
        activity.regionAdapter.notifyDataSetChanged();
    }
}
