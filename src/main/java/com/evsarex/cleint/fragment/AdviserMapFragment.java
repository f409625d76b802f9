/*
 * Shows advisers fetched with the "get_sell_list" request, either as a pull-to-refresh list or as
 * Baidu map markers with a shared detail card. The sort radio group picks the order. Location sort
 * first asks the application for a location fix, and onLocationReceived then reloads. Praise sort
 * clears the coordinates and reloads at once. The fields sort, page, longitude, latitude and
 * located make up the request state that the helper listeners in this package read and reset.
 * loadingDialog is shared with those listeners, which dismiss it.
 */
package com.evsarex.cleint.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evsarex.cleint.HuanXinApplication;
import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.AdviserListAdapter;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.model.AdviserListModel;
import com.evsarex.cleint.model.UserInfoModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.view.ErrorView;
import com.evsarex.cleint.view.LoadingDialog;
import com.evsarex.cleint.view.SelectableRoundedImageView;

import io.rong.imkit.RongIM;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment is its own list-item, radio-group, marker-click and location listener. Other
 * callbacks go to small helper classes that hold a reference back to it.
 */
public class AdviserMapFragment extends BaseFragment implements AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener, BaiduMap.OnMarkerClickListener, HuanXinApplication.LocationListener {
    private RadioGroup sortGroup;
    RadioButton locationSortButton;
    private MapView mapView;
    private TextView mapHintView;
    PullToRefreshListView refreshListView;
    private ListView listView;
    AdviserListAdapter adapter;
    LoadingDialog loadingDialog;
    BaiduMap baiduMap;
    /**
     * longitude and latitude are sent as request strings. Both stay 0.0 until a location fix
     * arrives, and praise sort resets them to 0.0.
     */
    private double longitude;
    private double latitude;
    /**
     * One card is inflated once and reused as the info-window content for every marker. Its tag
     * carries the adviser it currently shows.
     */
    View detailView;
    private SelectableRoundedImageView headIcon;
    private TextView userNameView;
    private TextView tagView;
    private TextView commentView;
    /**
     * The marker now drawn with the red icon. It is turned back to green when another marker is
     * clicked.
     */
    private Marker selectedMarker;
    ErrorView errorView;
    List<AdviserListModel.Adviser> advisers;
    AlertDialog dialog;
    AdviserListModel.Adviser selectedAdviser;
    /**
     * True shows the list and sort bar. False shows the map, and showMapOrList redraws the
     * markers.
     */
    public boolean listMode = true;
    /**
     * Starts empty for the first load. It is set to "location" or "praise" by the radio group and
     * by the error-view retry.
     */
    String sort = "";
    /**
     * Only the first location fix after a reset triggers a reload. Choosing location sort clears
     * this flag again.
     */
    private boolean located = false;
    /**
     * Page sent with each request. It goes back to 1 on a sort change or a pull-down, and is
     * otherwise left unchanged.
     */
    int page = 1;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_xin_daying, viewGroup, false);
        this.sortGroup = (RadioGroup) inflate.findViewById(R.id.radio_group);
        this.sortGroup.setOnCheckedChangeListener(this);
        this.locationSortButton = (RadioButton) inflate.findViewById(R.id.radio_button1);
        this.mapHintView = (TextView) inflate.findViewById(R.id.tv_map_hint);
        this.mapView = (MapView) inflate.findViewById(R.id.map_view);
        this.refreshListView = (PullToRefreshListView) inflate.findViewById(R.id.list_view);
        this.listView = (ListView) this.refreshListView.getRefreshableView();
        this.listView.setOnItemClickListener(this);
        this.adapter = new AdviserListAdapter(getActivity());
        this.listView.setAdapter(this.adapter);
        // BOTH enables pull from the start and from the end. Both call AdviserRefreshListener,
        // which tells them apart by mode.
        this.refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        this.refreshListView.setOnRefreshListener(new AdviserRefreshListener(this));
        this.errorView = (ErrorView) inflate.findViewById(R.id.error_view);
        this.errorView.setErrorClickListener(new ErrorViewClickListener(this));
        this.baiduMap = this.mapView.getMap();
        this.mapView.showScaleControl(false);
        this.mapView.showZoomControls(false);
        // The map's my-location layer stays off. Coordinates come only through onLocationReceived.
        this.baiduMap.setMyLocationEnabled(false);
        this.baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(15.0f));
        this.baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, false, null));
        this.detailView = LayoutInflater.from(getActivity()).inflate(R.layout.xin_daying_detail_view, null);
        this.headIcon = (SelectableRoundedImageView) this.detailView.findViewById(R.id.img_mine_headicon);
        this.userNameView = (TextView) this.detailView.findViewById(R.id.tv_mine_username);
        this.tagView = (TextView) this.detailView.findViewById(R.id.tv_name);
        this.commentView = (TextView) this.detailView.findViewById(R.id.tv_mine_comment);
        // Tapping the card opens a chat with the tagged adviser, while tapping the head icon goes
        // to a separate listener.
        this.detailView.setOnClickListener(new AdviserChatClickListener(this));
        this.headIcon.setOnClickListener(new AdviserDetailClickListener(this));
        // The first load runs with sort "", coordinates 0.0 and page 1.
        loadAdvisers();
        return inflate;
    }

    /**
     * Lazily creates the shared dialog and shows it only if it is not already showing, so repeated
     * calls do not stack dialogs. It then queues the request, and the response and error listeners
     * take over from there.
     */
    final void loadAdvisers() {
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(getActivity());
        }
        if (!this.loadingDialog.isShowing()) {
            this.loadingDialog.show();
        }
        Map hashMap = new HashMap();
        hashMap.put("sort", this.sort);
        hashMap.put("user_id", UserInfoStore.getUid(getActivity()));
        // Numbers are sent as their String.valueOf text. For example, 0.0 becomes "0.0" and page 1
        // becomes "1".
        hashMap.put("lng", new StringBuilder(String.valueOf(this.longitude)).toString());
        hashMap.put("lat", new StringBuilder(String.valueOf(this.latitude)).toString());
        hashMap.put("page", new StringBuilder(String.valueOf(this.page)).toString());
        RequestManager.getRequestQueue().add(new ApiRequest("get_sell_list", hashMap, AdviserListModel.class, new AdviserListResponseListener(this), new AdviserListErrorListener(this)));
    }

    /**
     * Uses its own dialog rather than the shared field, and passes it to both listeners so either
     * outcome can dismiss it.
     */
    final void loadUser() {
        LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        Map hashMap = new HashMap();
        hashMap.put("user_id", UserInfoStore.getUid(getActivity()));
        RequestManager.getRequestQueue().add(new ApiRequest("get_user", hashMap, UserInfoModel.class, new UserInfoResponseListener(this, loadingDialog), new DialogDismissErrorListener(this, loadingDialog)));
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
        // The tapped adviser is stored before the token check, so it is set on both branches.
        this.selectedAdviser = (AdviserListModel.Adviser) adapterView.getItemAtPosition(position);
        // An empty stored token takes the dialog path with type 1. Otherwise the chat opens
        // straight away.
        if (UserInfoStore.getToken(getActivity()).equals("")) {
            showConfirmDialog("您的星选顾问账户尚未登陆，\n请重新登陆！", 1);
        } else {
            RongIM.getInstance().startPrivateChat(getActivity(), this.selectedAdviser.userId, this.selectedAdviser.userName);
        }
    }

    /**
     * Clears all overlays, then adds one marker per adviser in the adapter's list. Each marker
     * carries its adviser in a bundle under "data", which onMarkerClick reads back. The first
     * adviser is drawn red, centred on and selected, and its card is shown. With a null or empty
     * list, the map is only cleared.
     */
    private void showAdviserMarkers() {
        this.baiduMap.clear();
        List list = this.adapter.getList();
        if (list != null && list.size() > 0) {
            AdviserListModel.Adviser adviser;
            for (int i = 0; i < list.size(); i++) {
                adviser = (AdviserListModel.Adviser) list.get(i);
                // LatLng takes latitude first, then longitude.
                LatLng latLng = new LatLng(adviser.lat, adviser.lng);
                MarkerOptions draggable = new MarkerOptions().position(latLng).zIndex(12).draggable(true);
                if (i == 0) {
                    draggable.icon(BitmapDescriptorFactory.fromResource(R.drawable.answer_red));
                    this.baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
                } else {
                    draggable.icon(BitmapDescriptorFactory.fromResource(R.drawable.answer_green));
                }
                Marker marker = (Marker) this.baiduMap.addOverlay(draggable);
                // Both map listeners are set on every pass with the same targets, so the outcome
                // matches setting them once.
                this.baiduMap.setOnMarkerClickListener(this);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", adviser);
                marker.setExtraInfo(bundle);
                if (i == 0) {
                    this.selectedMarker = marker;
                }
                this.baiduMap.setOnMapClickListener(new MapClickListener(this));
            }
            // The first adviser's details are shown right away
            adviser = (AdviserListModel.Adviser) list.get(0);
            this.detailView.setTag(adviser);
            LatLng latLng2 = new LatLng(adviser.lat, adviser.lng);
            // The window is offset by minus the green icon's height, so the card is drawn above
            // the pin rather than over it.
            InfoWindow infoWindow = new InfoWindow(this.detailView, latLng2, -getResources().getDrawable(R.drawable.answer_green).getIntrinsicHeight());
            // The head placeholder drawable is shown while the image loads and also on failure.
            ImageLoader.ImageListener imageListener = ImageLoader.getImageListener(this.headIcon, R.drawable.answer_head, R.drawable.answer_head);
            RequestManager.getImageLoader().get(adviser.headPic, imageListener);
            this.userNameView.setText(adviser.userName);
            this.commentView.setText("累计好评：" + adviser.salePraise);
            // An isOnLine value of 0 appends an offline marker to the praise line. Any other value
            // adds nothing.
            if (adviser.isOnLine == 0) {
                this.commentView.append("  [离线]");
            }
            this.tagView.setText(adviser.tag);
            this.baiduMap.showInfoWindow(infoWindow);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mapView.onPause();
        this.baiduMap.setMyLocationEnabled(false);
        HuanXinApplication.getInstance().stopLocation();
        this.mapView.onDestroy();
    }

    /**
     * The flags act on the inner listView, not on refreshListView. The map branch redraws markers
     * from whatever the adapter holds now.
     */
    public void showMapOrList() {
        if (this.listMode) {
            this.sortGroup.setVisibility(View.VISIBLE);
            this.mapHintView.setVisibility(View.GONE);
            this.mapView.setVisibility(View.GONE);
            this.listView.setVisibility(View.VISIBLE);
            return;
        }
        this.sortGroup.setVisibility(View.GONE);
        this.mapHintView.setVisibility(View.VISIBLE);
        this.mapView.setVisibility(View.VISIBLE);
        this.listView.setVisibility(View.GONE);
        showAdviserMarkers();
    }

    @Override
    public void onLocationReceived(BDLocation bDLocation) {
        if (StringUtils.isEmpty(bDLocation.getCity())) {
            ToastUtil.show(getActivity(), "定位失败");
            HuanXinApplication.getInstance().stopLocation();
            loadAdvisers();
            return;
        }
        // Later callbacks before a reset only reach stopLocation, so one fix gives one reload.
        if (!this.located) {
            this.located = true;
            this.longitude = bDLocation.getLongitude();
            this.latitude = bDLocation.getLatitude();
            if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
                this.loadingDialog.dismiss();
            }
            // Any showing dialog is replaced with a fresh shown one. loadAdvisers then finds it
            // showing and does not show it again.
            this.loadingDialog = new LoadingDialog(getActivity());
            this.loadingDialog.show();
            loadAdvisers();
        }
        // Location updates are stopped after each callback, whichever branch ran.
        HuanXinApplication.getInstance().stopLocation();
    }

    /**
     * Type 1 uses the first pair of labels and any other type uses the second. The view with id ok
     * carries the cancel text and CancelClickListener. The view with id canle carries the confirm
     * text and ConfirmClickListener.
     */
    public void showConfirmDialog(String str, int i) {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog, null);
        this.dialog = ToastUtil.showDialog(getActivity(), inflate);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_dialog);
        TextView textView2 = (TextView) inflate.findViewById(R.id.ok);
        TextView textView3 = (TextView) inflate.findViewById(R.id.canle);
        textView.setText(str);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the text is 16dp.
        textView.setTextSize(1, 16.0f);
        if (i == 1) {
            textView2.setText("取消");
            textView3.setText("确定");
        } else {
            textView2.setText("否");
            textView3.setText("是");
        }
        textView2.setOnClickListener(new CancelClickListener(this));
        textView3.setOnClickListener(new ConfirmClickListener(this));
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            // Location sort does not load here. It starts a location request, and
            // onLocationReceived loads once the fix arrives.
            case R.id.radio_button1:
                this.sort = "location";
                this.page = 1;
                this.located = false;
                HuanXinApplication.getInstance().startLocation(this);
                return;
            // Praise sort zeroes the coordinates so they are sent as "0.0", then reloads from page
            // 1.
            case R.id.radio_button2:
                this.sort = "praise";
                this.longitude = 0.0d;
                this.latitude = 0.0d;
                this.page = 1;
                loadAdvisers();
                return;
            // Other ids are ignored.
            default:
                return;
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        this.baiduMap.hideInfoWindow();
        if (this.selectedMarker != null) {
            this.selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.answer_green));
        }
        InfoWindow infoWindow = new InfoWindow(this.detailView, marker.getPosition(), -getResources().getDrawable(R.drawable.answer_green).getIntrinsicHeight());
        AdviserListModel.Adviser adviser = (AdviserListModel.Adviser) marker.getExtraInfo().getSerializable("data");
        ImageLoader.ImageListener imageListener = ImageLoader.getImageListener(this.headIcon, R.drawable.answer_head, R.drawable.answer_head);
        RequestManager.getImageLoader().get(adviser.headPic, imageListener);
        this.userNameView.setText(adviser.userName);
        this.commentView.setText("累计好评：" + adviser.salePraise);
        if (adviser.isOnLine == 0) {
            this.commentView.append("  [离线]");
        }
        // Updating the tag keeps the chat click in step with the card now on screen.
        this.detailView.setTag(adviser);
        this.tagView.setText(adviser.tag);
        this.baiduMap.showInfoWindow(infoWindow);
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.answer_red));
        this.selectedMarker = marker;
        return true;
    }
}
