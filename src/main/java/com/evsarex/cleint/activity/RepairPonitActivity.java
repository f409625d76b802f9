/*
 * Shows after-sales repair points for a chosen city on a Baidu map. onInitView sets up the map and
 * views, then starts location with this activity as the listener, and onLocationReceived turns the
 * located city into a Regions entry. RepairCityState holds the region list, the current region and
 * the located region; its setRegions updates the city label and popup and reloads points through
 * loadRepairPoints. refreshMap draws one marker per point with the first one selected, and each
 * marker carries its RepairPoint in an extra bundle that onMarkerClick and onClick read back. Once
 * setCurrentRegion has run, cityChanged stays true, so later resumes and location callbacks no
 * longer reload the region list.
 */
package com.evsarex.cleint.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.evsarex.cleint.HuanXinApplication;
import com.evsarex.cleint.R;
import com.evsarex.cleint.model.Regions;
import com.evsarex.cleint.model.RegionsModel;
import com.evsarex.cleint.model.RepairPoints;
import com.evsarex.cleint.model.RepairPoints.RepairPoint;
import com.evsarex.cleint.view.RepairCityPopupWindow;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务网点
 */
public class RepairPonitActivity extends BasicActivity implements View.OnClickListener,
    BaiduMap.OnMarkerClickListener, HuanXinApplication.LocationListener {

  /**
   * Bottom bar for the selected point; it is visible only while the point list is non-empty, and
   * tapping it offers to call that point's phone.
   */
  private View bottomView;

  MapView mapView;

  private BaiduMap baiduMap;

  /**
   * Marker drawn with the selected icon; refreshMap sets it to the first marker and onMarkerClick
   * replaces it, and its extra bundle supplies the point used by the bottom bar.
   */
  private Marker selectedMarker;

  TextView tipsView;

  TextView pointNameView;

  TextView pointAddrView;

  TextView pointTelView;

  View pointInfoView;

  //  城市选择的时候弹窗要用
  private TextView cityView;
  /**
   * Shared city state; its private fields are also read and written directly from the enclosing
   * activity.
   */
  final RepairCityState cityState = new RepairCityState();

  /**
   * Points of the current city in server order; index 0 fills the info panel and gets the selected
   * marker.
   */
  final List<RepairPoints.RepairPoint> points = new ArrayList<RepairPoints.RepairPoint>();

  private RepairCityPopupWindow cityPopup;

  private void loadRepairPoints(String lon, String lat, String city) {
    showLoadingDialog();
    Map<String, String> params = new HashMap<String, String>();
    // The coordinates sent come from the located region, or from a fixed default pair until a
    // location has been received.
    if (cityState.locationRegion == null) {
      params.put("lon", "104.071844");
      params.put("lat", "30.664411");
    } else {
      params.put("lon", String.valueOf(cityState.locationRegion.longitude));
      params.put("lat", String.valueOf(cityState.locationRegion.latitude));
    }
    try {
      // If UTF-8 encoding throws, the city parameter is left out of the request.
      params.put("city", URLEncoder.encode(city, "UTF-8"));
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    request(Method.GET, "get_stores_list", params, RepairPoints.class, new RepairPointsListener(
        this), new RepairPointsErrorListener(this), true);
  }

  private void setPointName(String name) {
    pointNameView.setText(name);
  }

  private void setPointAddress(String address) {
    pointAddrView.setText("地址：" + address);
  }

  private void setPointPhone(String phone) {
    // The number is wrapped in an HTML font tag, so after Html.fromHtml only the digits are blue.
    pointTelView.setText(Html
        .fromHtml("电话：<font color=\"#007bff\">"
            + phone + "</font>"));
  }

  
  // 拨打电话
  private void callPhone(String phone) {
    // The button listener is set before showDialog so the confirm dialog is handled with this
    // number; the title travels in the args bundle under "confirm_dialog_title".
    setButtonClickListener(new RepairPointCallDialogListener(this, phone));
    Bundle args = new Bundle();
    args.putString("confirm_dialog_title", "确认拨打电话：" +phone);
    showDialog(DIALOG_CONFIRM, args);
  }

  private void initCityView() {
    titleBar.setMiddleTitle("欣业务");
    titleBar.setRightButtonVisibiable(true);
    // The title bar's right button doubles as the city selector, starting at "成都" with a down
    // arrow.
    cityView = titleBar.getRightButton();
    cityView.setText("成都");
    cityView.setOnClickListener(new RepairPointRefreshClickListener(this));
    cityView.setCompoundDrawablesWithIntrinsicBounds(null, null,
        getResources().getDrawable(R.drawable.qxj_city_dowarrow), null);
  }

  // 选择当前的城市
  final void showCityPopup() {
    if (cityPopup == null) {
      cityPopup = new RepairCityPopupWindow(activity);
    }
    cityPopup.setSelectedRegions(cityState.getCurrentRegion());
    // Showing the popup and flipping the arrow up happen only when it is closed, while the
    // selection and data are refreshed every time.
    if (!cityPopup.isShowing()) {
      cityPopup.showAsDropDown(cityView);
      cityView.setCompoundDrawablesWithIntrinsicBounds(null, null,
          getResources().getDrawable(R.drawable.qxj_city_uparrow), null);
    }
    cityPopup.setDatas(cityState.getRegions());
  }

  // 刷新当前的城市
  private void refreshCity() {
    Regions currentCity = cityState.getCurrentRegion();
    cityView.setText(currentCity.regionName);
    // Uses cityPopup without a null check, so it depends on onInitView having created it.
    cityPopup.setSelectedRegions(currentCity);
    cityPopup.setDatas(cityState.getRegions());
    // 重新加载当前城市的门店
    loadRepairPoints(String.valueOf(currentCity.longitude),
        String.valueOf(currentCity.latitude), currentCity.regionName);
  }

  private void loadRegions() {
    Map<String, String> params = new HashMap<String, String>();
    params.put("region_id", "-2");
    request(Method.GET, "get_regions", params, RegionsModel.class,
        new RepairPointRegionsListener(this), new RepairPointRegionsErrorListener(this), true);
  }

  private final void updateSelectedPoint() {
    // An empty list leaves the panel's previous text in place; updateTips hides the bottom bar in
    // that case.
    if (!points.isEmpty()) {
      RepairPoint point = points.get(0);
      setPointAddress(point.address);
      setPointName(point.name);
      setPointPhone(point.phone);
    }
  }

  final void refreshMap() {
    updateSelectedPoint();
    updateTips();
    if (baiduMap != null) {
      // Removes all overlays before redrawing, so markers do not pile up across reloads.
      baiduMap.clear();
      if (points.isEmpty()) {
        // With no points, the camera just moves to the current region's centre.
        Regions region = cityState.getCurrentRegion();
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(new LatLng(
            region.latitude, region.longitude));
        baiduMap.animateMapStatus(u);
      } else {
    	  
        for (int i = 0; i < points.size(); i++) {
          RepairPoint point = points.get(i);
          // Latitude and longitude arrive as strings and are parsed here; a malformed value throws
          // NumberFormatException.
          LatLng cenpt = new LatLng(Double.parseDouble(point.latitude),
              Double.parseDouble(point.longitude));
          MarkerOptions options = new MarkerOptions().position(cenpt).zIndex(12).draggable(true);
          
          // 默认地图图钉
          if(1 == point.type){
        	  options.icon(BitmapDescriptorFactory.fromResource(R.drawable.repair_shop_default));
          }else if(2 == point.type){
        	  options.icon(BitmapDescriptorFactory.fromResource(R.drawable.repair_service_default));
          }
          
          // For the first point, the selected icon replaces the default one set just above, and
          // the camera moves to it.
          if (i == 0) {
        	  // 地图图钉（选中状态）
              if(1 == point.type){
            	  options.icon(BitmapDescriptorFactory.fromResource(R.drawable.repair_shop_selected));
              }else if(2 == point.type){
            	  options.icon(BitmapDescriptorFactory.fromResource(R.drawable.repair_service_selected));
              }
            // move camera to first point
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(new LatLng(
                Double.parseDouble(point.latitude),
                Double.parseDouble(point.longitude)));
            baiduMap.animateMapStatus(u);
          }
          Marker marker = (Marker) baiduMap.addOverlay(options);
          baiduMap.setOnMarkerClickListener(this);
          Bundle bundle = new Bundle();
          // Stored under "repair" so onMarkerClick and onClick can recover the point from the
          // marker alone.
          bundle.putSerializable("repair", point);
          marker.setExtraInfo(bundle);
          if (i == 0) {
            selectedMarker = marker;
          }
        }
      }
    }
  }


  private void updateTips() {
    // The tip text and the bottom bar's visibility change together, so the bar is only tappable
    // when points exist.
    if (points.isEmpty()) {
      tipsView.setText(Html
          .fromHtml("非常抱歉，当前城市暂无服务网点，" + "咨询或者预约维保服务请直接致电："
                  + "<span><font color=\"#ff0000\">4000-123-456</font></span>"));
      bottomView.setVisibility(View.GONE);
    } else {
      tipsView.setText(Html.fromHtml("选择以下售后网点，"
          + "立即咨询或者预约维保服务，或致电优选机客服："
          + "<span><font color=\"#ff0000\">4000-123-456</font></span>"));
      bottomView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onLocationReceived(BDLocation location) {
    // if location acquired fail
    if (location == null) {
      // With no location fix, the default city label is shown and the region list is loaded.
      cityView.setText("成都");
      loadRegions();
      return;
    }
    // Once any region has been set, cityChanged is true, so later callbacks skip this whole block,
    // including stopLocation.
    if (!cityState.cityChanged) {
      String city = location.getCity();
      if (!TextUtils.isEmpty(city) && city.contains("市")) {
        // Cuts the name at its last "市", so "成都市" becomes "成都" and can be compared by name with
        // the region list.
        city = city.substring(0, city.lastIndexOf("市"));
        // region location
        Regions locationRegion = new Regions(city, location.getLongitude(),
            location.getLatitude());
        // 定位的城市
        cityState.locationRegion = locationRegion;
        //如果当前选的城市有这个定位的城市，并且定位的城市不是当前的城市
        if (cityState.containsRegion(locationRegion) && !cityState.isCurrentCity(locationRegion))
          showRegion(locationRegion);
        cityView.setText("请选择");
        // The label briefly reads "请选择" before the city name; setCurrentRegion also sets
        // cityChanged, which stops onResume from reloading regions.
        cityState.setCurrentRegion(locationRegion);
        cityView.setText(city);
        // 更新定位布局
        MyLocationData locData = new MyLocationData.Builder()
            .direction(100).latitude(location.getLatitude())
            .longitude(location.getLongitude()).build();
        // The location layer, camera move and region reload happen only when the map exists.
        if (baiduMap != null) {
          baiduMap.setMyLocationEnabled(true);
          baiduMap.setMyLocationData(locData);
          // move to location
          MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(new LatLng(location
              .getLatitude(), location.getLongitude()));
          baiduMap.animateMapStatus(u);
          loadRegions();
        }
      } else {
        cityView.setText("成都");
        loadRegions();
      }
      // Location updates stop once a city has been handled, whether it was parsed or fell back to
      // the default.
      HuanXinApplication.getInstance().stopLocation();
    }

  }

  // 定位之后的城市是否在枚举里面，在，并且切换
  public void showRegion(Regions region) {
    String locationCity = region.regionName;
    cityView.setText(locationCity);
    // 定位出来之后的城市下滑箭头
    cityView.setCompoundDrawablesWithIntrinsicBounds(null, null,
        getResources().getDrawable(R.drawable.qxj_city_dowarrow), null);
    // Uses Regions.equals, whereas containsRegion and isCurrentCity compare only names.
    if (!region.equals(cityState.currentRegion)) {
      cityState.setCurrentRegion(region);
      // Points load only when valid() is true; otherwise only the label and the current region
      // change.
      if (region.valid()) {
        cityView.setText(region.regionName);
        loadRepairPoints(String.valueOf(region.longitude),
            String.valueOf(region.latitude), region.regionName);
      }
    }
  }

  @Override
  public void onInitView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_repairpoint);
    initCityView();
    tipsView = (TextView)findViewById(R.id.aftersale_tips);
    tipsView.setOnClickListener(this);
    // init baiduMap
    mapView = (MapView) findViewById(R.id.aftersale_map);
    baiduMap = mapView.getMap();
    mapView.showScaleControl(false);
    mapView.showZoomControls(false);
    // The my-location layer starts disabled; onResume and onLocationReceived enable it.
    baiduMap.setMyLocationEnabled(false);
    baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
        MyLocationConfiguration.LocationMode.NORMAL, false, null));

    pointAddrView = (TextView)findViewById(R.id.aftersale_point_addr);
    pointTelView = (TextView)findViewById(R.id.aftersale_point_tel);
    pointNameView = (TextView)findViewById(R.id.aftersale_point_name);
    pointInfoView = findViewById(R.id.aftersale_point_info);

    bottomView = findViewById(R.id.aftersale_point_bottom);
    bottomView.setOnClickListener(this);
    findViewById(R.id.aftersale_eform).setOnClickListener(
        new RepairPointEFormClickListener(this));
    setTitleText(getResources().getString(R.string.aftersale_repairpoint_title));

    // Created up front so refreshCity can use it before the city popup has ever been opened.
    cityPopup = new RepairCityPopupWindow(activity);
    updateTips();

    //get location info and start loadRepairPoints.
    HuanXinApplication.getInstance().startLocation(this);
  }

  /**
   * Called from onResume; it shows the default label and reloads the region list until a region
   * has been set.
   */
  public void getRequestQueue() {
    //城市由用户选择，则不再使用网络请求
    if (!cityState.cityChanged) {
      cityView.setText("成都");
      loadRegions();
    }
  }
  
  @Override
public void onClick(View v) {

	if(v.getId() == R.id.aftersale_tips){
	    callPhone("4000123456");
	}
    if (v.getId() == R.id.aftersale_point_bottom) {
      // The bottom bar is visible only when points exist, and refreshMap has set selectedMarker by
      // then, so this read relies on that order.
      Bundle bundle = selectedMarker.getExtraInfo();
      RepairPoint point = (RepairPoint) bundle.getSerializable("repair");
      if (!TextUtils.isEmpty(point.phone)) {
        callPhone(point.phone);
      }
    }
  }


  @Override
  protected void onDestroy() {
    // 关闭定位图层
    baiduMap.setMyLocationEnabled(false);
    mapView.onDestroy();
    mapView = null;
    //停止定位服务
    HuanXinApplication.getInstance().stopLocation();
    super.onDestroy();
  }

  @Override
  public boolean onMarkerClick(Marker marker) {
    // The previously selected marker goes back to its default icon for its type before the new one
    // is highlighted.
    if (selectedMarker != null) {
      Bundle bundle = selectedMarker.getExtraInfo();
      RepairPoint point = (RepairPoint) bundle.getSerializable("repair");
      if(1 == point.type){
    	  selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.repair_shop_default));
      }else if(2 == point.type){
    	  selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.repair_service_default));
      }
    }
    Bundle bundle = marker.getExtraInfo();
    RepairPoint point = (RepairPoint) bundle.getSerializable("repair");
    if (point.type == 2) {  // 售后服务网点
      marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.repair_service_selected));
    } else if (point.type == 1) { // 售后授权门店
      marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.repair_shop_selected));
    }
    setPointAddress(point.address);
    setPointName(point.name);
    setPointPhone(point.phone);
    updateTips();
    selectedMarker = marker;
    // Returning true reports the tap as handled.
    return true;
  }


  @Override
  protected void onPause() {
    // Map view lifecycle calls are forwarded, and the location layer stays off while the activity
    // is paused.
    mapView.onPause();
    baiduMap.setMyLocationEnabled(false);
    super.onPause();
  }

  @Override
  protected void onResume() {
    mapView.onResume();
    // 启用图层定位
    baiduMap.setMyLocationEnabled(true);
    super.onResume();
    // Runs after super.onResume, so the region reload is retried on every resume until a region
    // has been set.
    getRequestQueue();
  }

/**
 * 当前的城市的state
 */
class RepairCityState { 

    /** 当前城市列表 */
    private final List<Regions> regions = new ArrayList<Regions>(10);

    /** 当前城市是否已切换 */
    private boolean cityChanged = false;

    /** 当前城市 */
    private Regions currentRegion;

    /** 定位的城市 */
    private Regions locationRegion;

    /**
     * Starts with Chengdu as both the only list entry and the current region, so the map and label
     * have a region before the server list arrives.
     */
    public RepairCityState() { 
      regions.add(Regions.ChengDu());
      currentRegion = Regions.ChengDu();
    }

    synchronized Regions getCurrentRegion() {
      return currentRegion;
    }

    void setRegions(Collection<Regions> collection) {
      // The current region is swapped for the first list entry with the same name, then the list
      // is replaced and the label, popup and points are refreshed.
      regions.clear();
      // if contains current city reset current city
      for (Regions r : collection) {
        if (currentRegion.regionName.equals(r.regionName)) {
          currentRegion = r;// 当前的地址
          break;
        }
      }
      regions.addAll(collection); // 地址列表
      refreshCity();
    }
    // 当前的城市
    public boolean isCurrentCity(Regions region) {
      // Compares by regionName and returns false if either side is null.
      return currentRegion != null && region != null
          && currentRegion.regionName.equals(region.regionName);
    }

    List<Regions> getRegions() { 
      return regions;
    }
    // 保存当前点击的城市
    public synchronized void setCurrentRegion(Regions region) {
      // Any call marks the city as changed, including the one made after a location fix.
      currentRegion = region;
      cityChanged = true;
    }
    //  城市列表是否包含 当前城市
    boolean containsRegion(Regions region) { 
      // Linear search by name, so a located region built locally matches a server entry with the
      // same name.
      for (Regions r : regions) {
        if (r.regionName.equals(region.regionName)) {
          return true;
        }
      }
      return false;
    }
  }

}
