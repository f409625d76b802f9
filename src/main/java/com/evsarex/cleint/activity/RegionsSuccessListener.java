/*
 * Stores the loaded regions on NewPhoneListActivity. If the current city is among them, it becomes
 * the selected region; otherwise a fixed fallback name is used. Goods are then loaded once. Codes
 * other than 2000 are ignored.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.Regions;
import com.evsarex.cleint.model.RegionsModel;

class RegionsSuccessListener implements Response.Listener<RegionsModel> {

    final NewPhoneListActivity activity;

    RegionsSuccessListener(NewPhoneListActivity activity) {
        this.activity = activity;
    }

    public void handleRegions(RegionsModel model) {
        if (model.code == 2000) {
            if (activity.region == null)
                activity.region = new Regions();
            activity.regionList = model.data;
            int size = activity.regionList.size();
            for (int i = 0; i < size; i++) {
                // cityName is matched exactly against each regionName. The first match sets the
                // label and loads goods, and the return skips the fallback below, so loadGoods
                // runs once either way.
                if (activity.cityName.equals(activity.regionList.get(i).regionName)) {
                    activity.region.regionName = activity.cityName;
                    activity.cityText.setText(activity.cityName);
                    activity.loadGoods();
                    return;
                }
            }
            activity.region.regionName = "全部";
            activity.loadGoods();
        }
    }

    @Override
    public void onResponse(RegionsModel response) {
        handleRegions(response);
    }
}
