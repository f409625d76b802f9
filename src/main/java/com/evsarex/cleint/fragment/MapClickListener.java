/*
 * Hides the adviser info window when the map itself is tapped.
 */
package com.evsarex.cleint.fragment;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

class MapClickListener implements BaiduMap.OnMapClickListener {
    final AdviserMapFragment fragment;

    MapClickListener(AdviserMapFragment adviserMapFragment) {
        this.fragment = adviserMapFragment;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        this.fragment.baiduMap.hideInfoWindow();
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        // Returning false leaves POI taps to the map's default handling.
        return false;
    }
}
