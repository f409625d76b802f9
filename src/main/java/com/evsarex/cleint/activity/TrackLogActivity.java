/*
 * Shows the tracking log of one order. onCreate reads order_id from the intent extras, and
 * initView starts the feature_service_log request and then wires the views. The success and error
 * listeners built with this activity receive the result, and the error view's retry listener is
 * built with it too. createRootLayout fills the order header from the order field once that field
 * is set.
 */
package com.evsarex.cleint.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.OrderStateAdapter;
import com.evsarex.cleint.model.OrderLogModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.view.ErrorView;
import com.evsarex.cleint.view.LoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务跟踪
 * 
 */

public class TrackLogActivity extends BaseActivity {
	private Bundle extras; // 用于接收值
	private String orderId;
	ListView listView;
	// 显示数据
	OrderStateAdapter adapter;
	List<OrderLogModel.OrderLog.OrderState> orderStates;
	// 网络对话框
	Dialog loadingDialog;
	// 空布局
	ErrorView errorView;
	// 订单信息
	private TextView orderNoText, payTypeText, timeText;

	OrderLogModel.OrderLog.Order order;
	// 订单信息根布局
	private LinearLayout infoLayout;

	private void initView() {
		// The request starts before the views are looked up; its loading dialog shows at once, and
		// the response arrives later through the listeners.
		requestOrderLog();
		setTitleText("服务跟踪");
		errorView = (ErrorView) findViewById(R.id.error_view);
		errorView.setErrorClickListener(new TrackLogRetryClickListener(this));
		listView = (ListView) findViewById(R.id.listView_order);
		orderNoText = (TextView) findViewById(R.id.order_no);
		payTypeText = (TextView) findViewById(R.id.order_paytype);
		timeText = (TextView) findViewById(R.id.order_time);
		infoLayout = (LinearLayout) findViewById(R.id.linear_i);
		adapter = new OrderStateAdapter(activity);
		adapter.setList(orderStates);
		listView.setAdapter(adapter);
	}

	/**
	 * 显示订单明细信息
	 */
	public void createRootLayout() {
		// Leaves the header untouched while no order is set. Payment is hidden when it is null or
		// an empty string.
		if (order != null) {
			infoLayout.setVisibility(View.VISIBLE);
			orderNoText.setText("订单号: " + order.orderSn);
			if (order.payment != null && !order.payment.equals("")) {
				payTypeText.setVisibility(View.VISIBLE);
				payTypeText.setText("支付方式: " + order.payment);
			} else {
				payTypeText.setVisibility(View.GONE);
			}
			timeText.setText("下单时间: " + order.created);
		}

	}

	/**
	 * 请求订单数据列表
	 */
	public void requestOrderLog() {
		// Each call makes a new LoadingDialog and replaces the field, so a retry does not reuse
		// the old one.
		loadingDialog = new LoadingDialog(activity);
		loadingDialog.show();

		RequestQueue queue = RequestManager.getRequestQueue();
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_id", UserInfoStore.getUid(this));
		// orderId is still null here when the intent carried no extras.
		params.put("order_id", orderId);
		// Uses the constructor without a method argument, unlike the calls elsewhere that pass 1
		// for POST.
		ApiRequest<OrderLogModel> request = new ApiRequest<OrderLogModel>(
				"feature_service_log", params, OrderLogModel.class,
				new TrackLogSuccessListener(this),
				new TrackLogErrorListener(this));
		queue.add(request);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_orderstate);
		extras = getIntent().getExtras(); // 获取Bundle
		if (extras != null) {
			orderId = extras.getString("order_id");
		}
		initView();
	}

	@Override
	public void onLeftBtnClick() {
		// The title bar's left button just closes the screen.
		finish();
	}
}
