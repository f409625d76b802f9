/*
 * Lists the user's orders in a pull-to-refresh list and lets one order be cancelled or confirmed.
 * Each list load posts user_order with the uid from the UserInfo preferences, the current page and
 * a page size of 10, and onResume resets the page to 1 and loads again. cancelOrder and
 * confirmOrder post user_order_cancel and user_sure_order for one order's id. Every request first
 * creates and shows a new loading dialog and hands its outcome to a separate listener object.
 * Tapping a row opens OrderDetailActivity.
 */
package com.evsarex.cleint.activity;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.OrderAdapter;
import com.evsarex.cleint.model.BaseModel;
import com.evsarex.cleint.model.OrderModel;
import com.evsarex.cleint.model.OrderModel.Orders;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.util.PrefsUtil;
import com.evsarex.cleint.view.ErrorView;
import com.evsarex.cleint.view.LoadingDialog;

import java.util.HashMap;
import java.util.List;

public class MyOrderActivity extends BaseActivity implements AdapterView.OnItemClickListener{
	PullToRefreshListView orderListView;
	OrderAdapter orderAdapter;
	private TextView logText;
	
	ErrorView errorView;
	View emptyView;
	List<Orders> orders;
	/**
	 * Reassigned by every request method, so it refers only to the most recently created dialog.
	 */
	Dialog loadingDialog;
	/**
	 * Page number sent with each request. It is reset to 1 on a pull-down and on resume, and
	 * advanced after each response.
	 */
	int page = 1;
	/**
	 * Must run after setContentView, since every view here is looked up in activity_myorder.
	 */
	private void initViews(){
		setTitleText("我的订单");
		setRightButtonVisible(false);
		
		errorView = (ErrorView)findViewById(R.id.error_view);
		// Retry on the error view goes to OrderResetClickListener.
		errorView.setErrorClickListener(new OrderResetClickListener(this));
		emptyView = findViewById(R.id.view_empty);
		
		logText = (TextView)findViewById(R.id.text_log);
		logText.setText("亲，你还没有订单哦，\n超值特惠手机限时抢购，赶快去逛逛。");
		Drawable nodraw=getResources().getDrawable(R.drawable.noorder_img);
		// Bounds are set because setCompoundDrawables uses them as given; without them the
		// empty-state image would not be drawn.
		nodraw.setBounds(0, 0, nodraw.getMinimumWidth(), nodraw.getMinimumHeight());
		logText.setCompoundDrawables(null, nodraw, null, null);
		
		orderListView = (PullToRefreshListView)findViewById(R.id.list_view);
		ListView listView = orderListView.getRefreshableView();
		listView.setOnItemClickListener(MyOrderActivity.this);
		orderAdapter = new OrderAdapter(this);
		orderAdapter.setList(orders);
		listView.setAdapter(orderAdapter);
		// In BOTH mode, pull-down reloads page 1 and pull-up loads the next page.
		orderListView.setMode(PullToRefreshBase.Mode.BOTH);
		orderListView.setOnRefreshListener(new OrderPullListener(this));
		
	}
	
	/**
	 * Unlike the insurance screens, this always builds and shows a fresh dialog, even when an
	 * earlier one exists.
	 */
	public void createRootLayout(){
		loadingDialog = new LoadingDialog(MyOrderActivity.this);
		loadingDialog.show();
		
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("user_id", PrefsUtil.getString("UserInfo",MyOrderActivity.this, "uid"));
		paramsMap.put("page", String.valueOf(page));
		// Ten orders per page, with paging by page number rather than offset; for example page 3
		// asks for orders 21 to 30.
		paramsMap.put("size", String.valueOf(10));
		
		RequestQueue mQueue = RequestManager.getRequestQueue();
		ApiRequest<OrderModel> request = new ApiRequest<OrderModel>(
				"user_order", paramsMap, OrderModel.class,
				new OrderResponseListener(this), new OrderErrorListener(this));
		mQueue.add(request);
	};
	
	// 取消订单  确认订单
	
	public void cancelOrder(final Orders orders){
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("user_id", PrefsUtil.getString("UserInfo",this, "uid"));
        // orderId is a String, so String.valueOf passes it through; if it is null the text "null"
        // is sent.
        paramsMap.put("order_id", String.valueOf(orders.order.orderId));
        
        RequestQueue mQueue = RequestManager.getRequestQueue();
        // Both order actions use the ApiRequest constructor with a leading 1, which the list load
        // does not use.
        ApiRequest<BaseModel> request = new ApiRequest<BaseModel>(1,
                "user_order_cancel", paramsMap, BaseModel.class,
                new OrderCancelResponseListener(this), new OrderCancelErrorListener(this));
        mQueue.add(request);
    }
    
    /**
     * Same request shape as cancelOrder, but it posts user_sure_order, and success goes to
     * OrderClearAllResponseListener.
     */
    public void confirmOrder(final Orders orders){
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("user_id", PrefsUtil.getString("UserInfo",this, "uid"));
        paramsMap.put("order_id", String.valueOf(orders.order.orderId));
        
        RequestQueue mQueue = RequestManager.getRequestQueue();
        ApiRequest<BaseModel> request = new ApiRequest<BaseModel>(1,
                "user_sure_order", paramsMap, BaseModel.class,
                new OrderClearAllResponseListener(this), new OrderRequestErrorListener(this));
        mQueue.add(request);
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myorder);
		initViews();
	}
	@Override
	public void onLeftBtnClick() {
		// The title bar's left button closes this screen.
		finish();
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The detail screen reads the order id under "orderNo".
		Bundle bundle = new Bundle();
		// The cast assumes the adapter returns Orders items; the id comes from the nested order
		// object and is passed under orderNo.
		bundle.putString("orderNo", ((Orders) parent.getAdapter().getItem(position)).order.orderId);
		openActivity(OrderDetailActivity.class, bundle);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Each return to the foreground refetches from page 1, so changes made on the detail
		// screen show up in the list.
		page = 1;
		createRootLayout();
	}
}
