/*
 * Lists new phones in a pull-to-refresh list that can be sorted, filtered by brand in a side
 * drawer and narrowed by city. Every change of sort, brand or city resets page to 1 and calls
 * loadGoods, which sends the city text, brand id, page and sort key as a get_new_phone request;
 * responses are handled by separate listener classes given this activity. onCreate starts
 * location, and the first location callback stores a city name and requests the region list used
 * by the city popup. Location is stopped on pause and restarted on resume only while no result has
 * been handled yet.
 */
package com.evsarex.cleint.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evsarex.cleint.HuanXinApplication;
import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.CityListAdapter;
import com.evsarex.cleint.adapter.QxjListAdapter;
import com.evsarex.cleint.fragment.BrandFilterFragment;
import com.evsarex.cleint.model.Brand;
import com.evsarex.cleint.model.Goods;
import com.evsarex.cleint.model.NewPhoneModel;
import com.evsarex.cleint.model.Regions;
import com.evsarex.cleint.model.RegionsModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.util.LogUtil;
import com.evsarex.cleint.view.CityPopupWindow;
import com.evsarex.cleint.view.ErrorView;
import com.evsarex.cleint.view.LoadingDialog;
import com.evsarex.cleint.view.TitleBar;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements every callback it needs itself: taps, list items, popup dismissal, location, city
 * choice and brand choice.
 */
@SuppressLint("NewApi")
public class NewPhoneListActivity extends BaseActivity implements View.OnClickListener,
	AdapterView.OnItemClickListener, PopupWindow.OnDismissListener, HuanXinApplication.LocationListener,
	CityListAdapter.OnCitySelectedListener, BrandFilterFragment.OnBrandSelectedListener {
    /**
     * 商品列表
     */
    PullToRefreshListView pullListView;
    /**
     * 商品列表适配器
     */
    QxjListAdapter goodsAdapter;
    /**
     * 商品列表
     */
    List<Goods> goodsList;
    /**
     * 新品RadioButton
     */
    private RadioButton newRadio;
    /**
     * 销量RadioButton
     */
    private RadioButton salesRadio;
    /**
     * 价格RadioButton
     */
    private RadioButton priceRadio;
    /**
     * 筛选TextView
     */
    private TextView filterText;
    /**
     * 商品列表空视图
     */
    View emptyView;
    /**
     * 是否升序
     */
    private boolean priceAsc = true;
    /**
     * 是否已按价格排序
     */
    private boolean priceSorted = false;
    /**
     * 排序类型 new,price_asc,price_desc,sale
     */
    private String sortOrder = "new";
    /**
     * 页码
     */
    int page = 1;

    /**
     * 选择的品牌
     */
    private Brand brand;
    /**
     * 全部城市
     */
    List<Regions> regionList;
    /**
     * 城市弹窗
     */
    private CityPopupWindow cityPopup;
    /**
     * 城市位置
     */
    Regions region;
    /**
     * 标题栏
     */
    private TitleBar titleBar2;
    /**
     * 筛选布局
     */
    private DrawerLayout drawerLayout;
    /**
     * 筛选页面
     */
    private BrandFilterFragment filterFragment;

    /**
     * 数据加载对话框
     */
    LoadingDialog loadingDialog;
    /**
     * 错误视图
     */
    ErrorView errorView;
    /**
     * 城市TextView
     */
    TextView cityText;
    /**
     * 是否已处理定位结果
     */
    private boolean cityLocated = false;
    /**
     * 定位是否在暂停时被停止
     */
    private boolean locationStopped = false;
    /**
     * 定位得到的城市名
     */
    String cityName = "全部";

    /**
     * Must run after setContentView; it shows the loading dialog before any request is sent.
     */
    private void createRootLayout() {
	if (loadingDialog == null) {
	    loadingDialog = new LoadingDialog(activity);
	}
	if (!loadingDialog.isShowing()) {
	    loadingDialog.show();
	}

	errorView = (ErrorView) findViewById(R.id.error_view);
	errorView.setErrorClickListener(new NewPhoneListRetryClickListener(this));
	// Hides the base activity's title bar and uses the one in this layout instead.
	setTitleBarVisible(false);
	titleBar2 = (TitleBar) findViewById(R.id.title_bar);
	titleBar2.setRightButtonVisibiable(false);
	titleBar2.setMiddleTitle("新机热卖");
	titleBar2.setOnTitleBarClickListener(new NewPhoneListTitleBarListener(
		this));

	drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
	// 侧滑栏的fragment
	android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager()
		.beginTransaction();
	filterFragment = new BrandFilterFragment(this.drawerLayout, this,
		"1");
	transaction.add(R.id.right_drawer, filterFragment);
	transaction.commit();
	// The right button, hidden above, is shown again and used as the city selector.
	titleBar2.setRightButtonVisibiable(true);
	cityText = titleBar2.getRightButton();
	// This text is what loadGoods sends as city_name until a city is picked.
	cityText.setText("全部");

	cityText.setOnClickListener(this);
	cityText.setCompoundDrawablesWithIntrinsicBounds(null, null,
		getResources().getDrawable(R.drawable.qxj_city_dowarrow), null);

	newRadio = (RadioButton) findViewById(R.id.rb_new);
	salesRadio = (RadioButton) findViewById(R.id.rb_sales);
	priceRadio = (RadioButton) findViewById(R.id.rb_price);
	filterText = (TextView) findViewById(R.id.tv_filter);
	emptyView = findViewById(R.id.view_empty);
	newRadio.setChecked(true);
	newRadio.setOnClickListener(this);
	salesRadio.setOnClickListener(this);
	priceRadio.setOnClickListener(this);
	filterText.setOnClickListener(this);
	pullListView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh_list_view);
	ListView listView = pullListView.getRefreshableView();
	listView.setOnItemClickListener(this);
	goodsAdapter = new QxjListAdapter(activity);
	listView.setAdapter(goodsAdapter);
	// Lets the list be pulled from both the top and the bottom.
	pullListView.setMode(PullToRefreshBase.Mode.BOTH);
	pullListView.setOnRefreshListener(new NewPhoneListPullRefreshListener(
		this));

    }

    /**
     * Clears all three checks and priceSorted, so the next price tap starts again at ascending.
     */
    private void resetSortButtons() {
	priceSorted = false;
	newRadio.setChecked(false);
	salesRadio.setChecked(false);
	priceRadio.setChecked(false);
	priceRadio.setCompoundDrawablesWithIntrinsicBounds(null, null,
		getResources().getDrawable(R.drawable.qxj_arrow), null);
    }

    final void loadGoods() {
	LogUtil.debug("TAG","获取数据");
	emptyView.setVisibility(View.GONE);
	if (loadingDialog == null) {
	    loadingDialog = new LoadingDialog(activity);
	}
	// Skips showing the dialog once the activity is finishing.
	if (!loadingDialog.isShowing() && !isFinishing()) {
	    loadingDialog.show();
	}
	com.android.volley.RequestQueue queue = RequestManager
		.getRequestQueue();
	Map<String, String> params = new HashMap<String, String>();
	try {
	    // The city text is URL-encoded as UTF-8; Java always supports UTF-8, so the catch branch
	    // does not run in practice.
	    params.put("city_name", URLEncoder.encode(cityText.getText()
		    .toString(), "UTF-8"));
	} catch (UnsupportedEncodingException e) {
	    e.printStackTrace();
	}
	// With no brand chosen an empty brand_id is sent.
	params.put("brand_id", brand == null ? "" : brand.brandId);
	params.put("page", new StringBuilder(String.valueOf(page)).toString());
	params.put("sort", sortOrder);
	queue.add(new ApiRequest("get_new_phone", params,
		NewPhoneModel.class, new NewPhoneListSuccessListener(this),
		new NewPhoneListErrorListener(this)));

    }

    /**
     * 加载城市列表
     */
    final void loadRegions() {
	com.android.volley.RequestQueue queue = RequestManager
		.getRequestQueue();
	Map<String, String> params = new HashMap<String, String>();
	params.put("region_id", "-1");
	queue.add(new ApiRequest("get_regions", params,
		RegionsModel.class, new RegionsSuccessListener(this),
		new RegionsErrorListener(this)));
    }

    @Override
    public void OnSelectedCity(Regions region) {
	// The chosen region name becomes the city text that loadGoods reads, and the page is reset so
	// results start from the top.
	this.region = region;
	cityText.setText(this.region.regionName);
	page = 1;
	loadGoods();
    }

    /**
     * 百度定位结果回调函数
     */
    @Override
    public void onLocationReceived(BDLocation location) {
	// Only the first callback is handled. The city text is set to the value cityName held before
	// this call, "全部" at first; a located name such as "深圳市" is then stored as "深圳" with the
	// trailing "市" removed.
	if (!cityLocated) {
	    cityText.setText(cityName);
	    cityLocated = true;
	    if (location != null && !TextUtils.isEmpty(location.getCity())) {
		cityName = location.getCity();
		if (cityName.endsWith("市")) {
		    cityName = cityName.substring(0, cityName.length() - 1);
		}
	    }
	    // Regions are requested even when location returned nothing.
	    loadRegions();
	}
    }

    @Override
    public void onBrandSelected(Brand brand) {
	this.brand = brand;
	page = 1;
	loadGoods();
    }

    @Override
    public void onClick(View v) {
	switch (v.getId()) {
	case R.id.rb_new:
	    resetSortButtons();
	    sortOrder = "new";
	    page = 1;
	    newRadio.setChecked(true);
	    loadGoods();
	    break;
	case R.id.rb_sales:
	    resetSortButtons();
	    sortOrder = "sale";
	    page = 1;
	    salesRadio.setChecked(true);
	    loadGoods();
	    break;
	// First price tap sorts ascending; each further tap flips direction, e.g. tap, tap, tap gives
	// asc, desc, asc. Tapping new or sales clears priceSorted, so the next price tap starts at
	// ascending again.
	case R.id.rb_price:
	    page = 1;
	    if (!priceSorted) {
		resetSortButtons();
		priceRadio.setCompoundDrawablesWithIntrinsicBounds(null,
			null, getResources().getDrawable(
				R.drawable.qxj_arrowup), null);
		priceAsc = true;
		priceSorted = true;
		sortOrder = "price_asc";
		priceRadio.setChecked(true);
		loadGoods();
		break;
	    }
	    priceAsc = !priceAsc;
	    if (priceAsc) {
		priceRadio.setCompoundDrawablesWithIntrinsicBounds(null,
			null, getResources().getDrawable(
				R.drawable.qxj_arrowup), null);
		sortOrder = "price_asc";
	    } else {
		priceRadio.setCompoundDrawablesWithIntrinsicBounds(null,
			null, getResources().getDrawable(
				R.drawable.qxj_arrowdown), null);
		sortOrder = "price_desc";
	    }
	    loadGoods();
	    break;
	case R.id.tv_filter:
	    // Opens the brand filter drawer from the right edge.
	    drawerLayout.openDrawer(Gravity.RIGHT);
	    break;
	// The popup is rebuilt on each open with the current region and list, then refreshed with the
	// current region.
	case R.id.view_title_bar_right_btn:
	    if (this.cityPopup == null || !this.cityPopup.isShowing()) {
		this.cityPopup = new CityPopupWindow(this.activity, this,
			this.region, this.regionList);
		this.cityPopup.setOnDismissListener(this);
	    }
	    // While the popup is open the arrow points up; onDismiss turns it back down.
	    if (!this.cityPopup.isShowing()) {
		this.cityPopup.showAsDropDown(v);
		
		cityText.setCompoundDrawablesWithIntrinsicBounds(
				null,
				null,
				getResources().getDrawable(R.drawable.qxj_city_uparrow),
				null);
		this.cityPopup.notifyDataSetChanged(this.region);
	    }
	    break;
	}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_qxj_list);
	createRootLayout();
	// Starts location with this activity as the listener for onLocationReceived.
	HuanXinApplication.getInstance().startLocation(this);
    }

    @Override
    public void onDismiss() {
	cityText.setCompoundDrawablesWithIntrinsicBounds(null, null,
		getResources().getDrawable(R.drawable.qxj_city_dowarrow), null);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
	    long id) {
	Bundle params = new Bundle();
	params.putString("id",
		((Goods) parent.getAdapter().getItem(position)).goodsId);
	// Passes isFinancing as the "fenqi" extra that the detail screen reads to show or hide its
	// installment button.
	params.putInt("fenqi", ((Goods) parent.getAdapter().getItem(position)).isFinancing);
	openActivity(NewPhoneDetailActivity.class, params);
    }

    @Override
    protected void onPause(){
		super.onPause();
		// The flag records the stop so onResume can restart location if no result has been handled
		// yet.
		HuanXinApplication.getInstance().stopLocation();
		locationStopped = true;
    }

    @Override
    protected void onResume(){
		super.onResume();
		// Restarts only when location was stopped and no result was handled, then clears the flag.
		if (locationStopped && !cityLocated) {
		    HuanXinApplication.getInstance().startLocation(this);
		}
		locationStopped = false;
    }

}
