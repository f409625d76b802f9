/*
 * Drives a province, city and district picker that reuses one list. Each tap reads the Regions
 * item at the tapped position and picks the level from the item's ids and from which of the
 * activity's provinceId, cityId and districtId are still empty. It records that level's id and
 * name, then calls loadRegions to refill the list. Picking a district ends the flow by passing a
 * Bundle of all three ids and names to finishWithResult.
 */
package com.evsarex.cleint.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evsarex.cleint.model.Regions;

class SelectCityItemClickListener implements AdapterView.OnItemClickListener {
    final SelectCityActivity activity;

    SelectCityItemClickListener(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //列表项的点击事件
        Regions model = (Regions) parent.getAdapter().getItem(position);
        String regionId = model.regionId;
        // Region id 1 only hides both labels; no id is stored and no list is loaded.
        if (model.regionId.equals("1")) {
            activity.provinceText.setVisibility(View.GONE);
            activity.cityText.setVisibility(View.GONE);

        } else if (model.parentId.equals("1")) {
            // A parent id of 1 marks a province. Its id and name are kept, the city label is
            // hidden, and loadRegions is called with the province's region id.
            activity.provinceId = model.regionId;
            activity.lastRegionId = model.regionName;
            activity.provinceText.setVisibility(View.VISIBLE);
            activity.provinceText.setText(model.regionName);
            activity.cityText.setVisibility(View.GONE);
            //再加载二级
            activity.loadRegions(regionId);
        } else if (!activity.provinceId.equals("") && activity.cityId.equals("")
                && activity.districtId.equals("")) {
            //处理二级
            activity.cityId = model.regionId;
            // This branch is reached only when a province is set and both city and district are
            // empty. The city name goes in tempRegionId, and cityId is passed to loadRegions.
            activity.tempRegionId = model.regionName;
            activity.cityText.setVisibility(View.VISIBLE);
            activity.cityText.setText(model.regionName);
            activity.loadRegions(activity.cityId);
        } else if (!activity.provinceId.equals("") && !activity.cityId.equals("")
                && activity.districtId.equals("")) {
            //处理三级
            activity.districtId = model.regionId;
            // This branch needs both provinceId and cityId to be non-empty. Once districtId is
            // set, only the region-1 and province branches can match a later tap.
            activity.pendingRegionId = model.regionName;
            Bundle regionBundle = new Bundle();
            regionBundle.putString("ProvinceId", activity.provinceId);
            regionBundle.putString("CityId", activity.cityId);
            regionBundle.putString("DistrictId", activity.districtId);
            regionBundle.putString("ProvinceName", activity.lastRegionId);
            regionBundle.putString("CityName", activity.tempRegionId);
            regionBundle.putString("DistrictName", activity.pendingRegionId);

            activity.finishWithResult(regionBundle);
        }
    }
}
