/*
 * Shows the user's insurance orders on two swipeable pages, each a pull-to-refresh list with its
 * own error view, empty view and adapter. The first page is fed by a my_insurance request with
 * type 1, and the second by the same request with type 2. onResume resets the shared page counter
 * to 1 and sends both requests, and their outcomes go to separate response and error listener
 * objects built with this activity. A swipe checks the matching radio tab here, while tab changes
 * go to InsuranceTabCheckedListener. Tapping a row on either page opens
 * InsuranceOrderDetailActivity with that row's order id.
 */
package com.evsarex.cleint.activity;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.MyInsuranceOrderAdapter;
import com.evsarex.cleint.adapter.MyInsuranceOrderListAdapter;
import com.evsarex.cleint.adapter.ViewPagerAdapter;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.model.MyInsuranceModel;
import com.evsarex.cleint.model.MyInsuranceModel.MyInsurance;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.view.ErrorView;
import com.evsarex.cleint.view.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description: 我的保险
 */
public class MyInsuranceOrderListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	
	/**
	 * Tab row above the pager; onPageSelected checks tab_clear_data for page 0 and tab_door_film
	 * for page 1.
	 */
	private RadioGroup tabGroup;
	ViewPager viewPager;
	private View insurancePage,pastPage;
	/**
	 * Order of this list sets the pager index: insurancePage is added first (index 0) and pastPage
	 * second (index 1).
	 */
	List<View> pageViews;
	
	ViewPagerAdapter pagerAdapter;
	/**
	 * Shared by both request methods; each one creates and shows a dialog only while this field is
	 * null, so later loads reuse the existing instance and do not call show again.
	 */
	Dialog loadingDialog;
	
	PullToRefreshListView insuranceListView;
	MyInsuranceOrderAdapter insuranceAdapter;
	List<MyInsurance> insurancesCurrent;
	
	PullToRefreshListView pastListView;
	MyInsuranceOrderListAdapter pastAdapter;
	
	List<MyInsurance> insurancesPast;
	
    int selectedTab;
    int pendingTab;
    
    /**
     * Sent by both createRootLayout and loadInsurancesType2, so the two tabs always ask for the
     * same page number; onResume puts it back to 1 before loading.
     */
    int page = 1;
    
    ErrorView insuranceErrorView;
    View insuranceEmptyView;
	private TextView insuranceLogText;
	TextView insuranceButton;
	
	ErrorView pastErrorView;
    View pastEmptyView;
	private TextView pastLogText;
	TextView pastButton;
	
	/**
	 * Must run after setContentView, because it looks up tab_rg and vPager in that layout, and
	 * viewPager has to be assigned before initPages uses it.
	 */
	private void initViews() {
		setTitleText("我的保险");
		setRightButtonVisible(false);
		
		tabGroup = (RadioGroup) findViewById(R.id.tab_rg);
		viewPager = (ViewPager) findViewById(R.id.vPager);
		initPages();
		
		tabGroup.setOnCheckedChangeListener(new InsuranceTabCheckedListener(this));
    }
	
	/**
	 * Builds each page from its own layout and wires that page's error-view retry, empty-view
	 * button and pull-to-refresh callback to separate listener objects. It then gives both pages
	 * to the pager, with the insurance page first.
	 */
	private void initPages() {
        pageViews = new ArrayList<View>();
        
        insurancePage = getLayoutInflater().inflate(R.layout.base_pulllist_view, null);
        insuranceErrorView = (ErrorView) insurancePage.findViewById(R.id.error_view);
        insuranceErrorView.setErrorClickListener(new InsuranceReloadClickListener(this));
        insuranceEmptyView = insurancePage.findViewById(R.id.view_empty);
		insuranceLogText = (TextView) insurancePage.findViewById(R.id.text_log);
		insuranceLogText.setText("暂无保险信息！\n我要给爱机一份保障！");
		insuranceButton = (TextView) insurancePage.findViewById(R.id.text_btn);
		insuranceButton.setOnClickListener(new InsuranceWebClickListener(this));
		Drawable nodraw = getResources().getDrawable(R.drawable.baoxian_img);
		// setCompoundDrawables draws with the drawable's own bounds, so they are set to its
		// minimum size first; with empty bounds the image would not appear above the text.
		nodraw.setBounds(0, 0, nodraw.getMinimumWidth(), nodraw.getMinimumHeight());
		insuranceLogText.setCompoundDrawables(null, nodraw, null, null);
        insuranceListView = (PullToRefreshListView) insurancePage.findViewById(R.id.pulltorefresh_list_view);
        ListView listView = insuranceListView.getRefreshableView();
        insuranceAdapter = new MyInsuranceOrderAdapter(this);
        listView.setAdapter(insuranceAdapter);
        // Both lists use this activity as click handler; onItemClick resolves the item against
        // whichever list was tapped.
        listView.setOnItemClickListener(this);
        insuranceListView.setOnRefreshListener(new InsuranceOrderRefreshListener(this));
        
        pastPage = getLayoutInflater().inflate(R.layout.base_pulllist_view1, null);
        pastListView = (PullToRefreshListView) pastPage.findViewById(R.id.pulltorefresh_list_view);
        pastErrorView = (ErrorView) pastPage.findViewById(R.id.error_view);
        pastErrorView.setErrorClickListener(new InsuranceOrderResetListener(this));
        pastEmptyView = pastPage.findViewById(R.id.view_empty);
        pastLogText = (TextView) pastPage.findViewById(R.id.text_log);
        pastLogText.setText("暂无保险信息！\n我要给爱机一份保障！");
        pastButton = (TextView) pastPage.findViewById(R.id.text_btn);
        pastButton.setOnClickListener(new InsuranceBannerClickListener(this));
        // Loaded again for the second page, so each TextView holds its own Drawable instance with
        // its own bounds.
        nodraw = getResources().getDrawable(R.drawable.baoxian_img);
        nodraw.setBounds(0, 0, nodraw.getMinimumWidth(), nodraw.getMinimumHeight());
        pastLogText.setCompoundDrawables(null, nodraw, null, null);
        // This local shadows the pastListView field; the field is reached through this. below, so
        // the refresh listener goes on the PullToRefreshListView and not on the inner ListView.
        ListView pastListView = this.pastListView.getRefreshableView();
        pastAdapter = new MyInsuranceOrderListAdapter(this);
        pastListView.setAdapter(pastAdapter);
        pastListView.setOnItemClickListener(this);
        this.pastListView.setOnRefreshListener(new InsuranceOrderPullListener(this));
        
        pageViews.add(insurancePage);
        pageViews.add(pastPage);
        pagerAdapter = new ViewPagerAdapter(pageViews);
        
        // ViewPager raises any limit below 1 to 1, so with only two pages both stay attached.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new PageChangeListener());
    }
	
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            // Keeps the tab row in step with swipes; any index other than 0 or 1 leaves the tabs
            // unchanged, and only those two pages exist.
            switch (arg0) {
            case 0:
                tabGroup.check(R.id.tab_clear_data);
                break;
            case 1:
                tabGroup.check(R.id.tab_door_film);
                break;
            default:
                break;
            }
        }
    }


	/**
	 * Loads the first tab by posting my_insurance with the stored uid, the current page and type
	 * 1; success goes to InsuranceOrderResponseListener and failure to
	 * InsuranceOrderErrorListener3.
	 */
	public void createRootLayout() {
		if(loadingDialog==null){
			loadingDialog = new LoadingDialog(MyInsuranceOrderListActivity.this);
			loadingDialog.show();
		}
		RequestQueue mQueue = RequestManager.getRequestQueue();
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		String uid = UserInfoStore.getUid(MyInsuranceOrderListActivity.this);
		paramsMap.put("user_id", uid);
		paramsMap.put("page", String.valueOf(page));
		paramsMap.put("type", "1");
		ApiRequest<MyInsuranceModel> myInsuranceRequest = new ApiRequest<MyInsuranceModel>(
				"my_insurance", paramsMap,
				MyInsuranceModel.class, new InsuranceOrderResponseListener(this),
				new InsuranceOrderErrorListener3(this));
		mQueue.add(myInsuranceRequest);
	}

	/**
	 * Same flow as createRootLayout, but with type 2, feeding the second tab.
	 */
	public void loadInsurancesType2() {
		if(loadingDialog==null){
			loadingDialog = new LoadingDialog(MyInsuranceOrderListActivity.this);
			loadingDialog.show();
		}
		RequestQueue mQueue = RequestManager.getRequestQueue();
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		String uid = UserInfoStore.getUid(MyInsuranceOrderListActivity.this);
		paramsMap.put("user_id", uid);
		paramsMap.put("page", String.valueOf(page));
		paramsMap.put("type", "2");
		ApiRequest<MyInsuranceModel> myInsuranceRequest = new ApiRequest<MyInsuranceModel>(
				"my_insurance", paramsMap,
				MyInsuranceModel.class, new InsuranceOrderSuccessListener(this),
				new InsuranceOrderErrorListener2(this));
		mQueue.add(myInsuranceRequest);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set before initViews, whose findViewById calls would otherwise
		// return null.
		setContentView(R.layout.activity_my_insurance_order_list);
		initViews();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Taking the adapter from parent lets one handler serve both lists; the cast assumes the
		// tapped list's adapter returns MyInsurance items.
		Adapter adapter = parent.getAdapter();
		MyInsurance obj = (MyInsurance) adapter.getItem(position);
			Bundle bundle = new Bundle();
			// The detail screen receives the order id under the key orderNo.
			bundle.putString("orderNo", obj.orderId);
	        openActivity(InsuranceOrderDetailActivity.class,bundle);
	}
	
	/**
	 * Runs after onCreate and on every return to this screen, so both tabs are fetched again from
	 * page 1; the two requests are queued back to back and may complete in either order.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		page = 1;
		createRootLayout();
		loadInsurancesType2();
	}
}
