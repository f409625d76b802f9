/*
 * Shows the user's type 1 insurance orders in a single pull-to-refresh list built from the
 * base_pulllist_view layout, with an error view, an empty view carrying an image and a button, and
 * a row adapter. onResume resets the page to 1 and posts my_insurance with the stored uid, that
 * page and type 1. Results go to SuiPingResponseListener and failures to SuiPingErrorListener.
 * Tapping a row opens InsuranceOrderDetailActivity with the row's order id.
 */
package com.evsarex.cleint.activity;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.MyInsuranceOrderAdapter;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.model.MyInsuranceModel;
import com.evsarex.cleint.model.MyInsuranceModel.MyInsurance;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.view.ErrorView;
import com.evsarex.cleint.view.LoadingDialog;

import java.util.HashMap;
import java.util.List;

/**
 * @Description: 我的保险
 */
public class MySuiPingOrderListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	
	PullToRefreshListView listView;
	MyInsuranceOrderAdapter adapter;
	
	ErrorView errorView;
	View emptyView;
	private TextView logText;
	TextView button;
	
	List<MyInsurance> insurances;
	/**
	 * Created and shown only while this field is null, so repeated loads reuse one instance
	 * without calling show again.
	 */
	Dialog loadingDialog;
	
	/**
	 * Sent as the page parameter; onResume sets it back to 1 before each load.
	 */
	int page = 1;
	
	private void initViews() {
		setTitleText("我的保险");
		setRightButtonVisible(false);
		
		errorView = (ErrorView) findViewById(R.id.error_view);
		// Retry on the error view is handled by SuiPingResetClickListener.
		errorView.setErrorClickListener(new SuiPingResetClickListener(this));
		emptyView = findViewById(R.id.view_empty);
		logText = (TextView) findViewById(R.id.text_log);
		logText.setText("暂无保险信息！\n我要给爱机一份保障！");
		button = (TextView) findViewById(R.id.text_btn);
		// The button inside the empty view leads to the screen-insurance shop page.
		button.setOnClickListener(new SuiPingBannerClickListener(this));
		Drawable nodraw = getResources().getDrawable(R.drawable.baoxian_img);
		nodraw.setBounds(0, 0, nodraw.getMinimumWidth(), nodraw.getMinimumHeight());
		// Bounds are set so that setCompoundDrawables, which does not size the drawable itself,
		// draws the image above the prompt text.
		logText.setCompoundDrawables(null, nodraw, null, null);
        listView = (PullToRefreshListView) findViewById(R.id.pulltorefresh_list_view);
        ListView lv = listView.getRefreshableView();
        adapter = new MyInsuranceOrderAdapter(this);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        // Pull gestures go to SuiPingPullListener; click handling stays on the inner ListView.
        listView.setOnRefreshListener(new SuiPingPullListener(this));
	}

	/**
	 * Sends the same parameters as the first tab of the two-page insurance screen: the stored uid,
	 * the current page and type 1.
	 */
	public void createRootLayout() {
		if(loadingDialog==null){
			loadingDialog = new LoadingDialog(MySuiPingOrderListActivity.this);
			loadingDialog.show();
		}
		RequestQueue mQueue = RequestManager.getRequestQueue();
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		String uid = UserInfoStore.getUid(MySuiPingOrderListActivity.this);
		paramsMap.put("user_id", uid);
		paramsMap.put("page", String.valueOf(page));
		paramsMap.put("type", "1");
		ApiRequest<MyInsuranceModel> myInsuranceRequest = new ApiRequest<MyInsuranceModel>(
				"my_insurance", paramsMap,
				MyInsuranceModel.class, new SuiPingResponseListener(this),
				new SuiPingErrorListener(this));
		mQueue.add(myInsuranceRequest);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This layout supplies every id initViews looks up, so it has to be set first.
		setContentView(R.layout.base_pulllist_view);
		initViews();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Adapter adapter = parent.getAdapter();
		// The cast assumes the adapter returns MyInsurance items; the order id is passed under
		// orderNo.
		MyInsurance obj = (MyInsurance) adapter.getItem(position);
			Bundle bundle = new Bundle();
			bundle.putString("orderNo", obj.orderId);
	        openActivity(InsuranceOrderDetailActivity.class,bundle);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		page = 1;
		// Runs on every return to the foreground, so the list is fetched again from page 1 each
		// time.
		createRootLayout();
	}
}
