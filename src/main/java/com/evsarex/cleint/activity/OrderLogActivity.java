/*
 * Shows the status log of one order. onCreate takes "order_id" from the intent extras, and
 * initViews starts the order_log request before looking up views and attaching an
 * OrderStateAdapter. The response goes to listener objects built with this activity, and
 * createRootLayout fills the header from the order field.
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
import com.evsarex.cleint.model.OrderLogModel.OrderLog.Order;
import com.evsarex.cleint.model.OrderLogModel.OrderLog.OrderState;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.view.ErrorView;
import com.evsarex.cleint.view.LoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderLogActivity extends BaseActivity {
	ListView orderListView;
	private TextView orderNoText, payTypeText, timeText;
	private Bundle extras;
	private String orderId;
	Dialog loadingDialog;
	ErrorView errorView;
	private LinearLayout infoLayout;
	OrderStateAdapter orderAdapter;
	Order order;
	List<OrderState> orderStates;

	/**
	 * loadOrderLog is started before any view is looked up. The adapter receives the orderStates
	 * field as it is at that moment.
	 */
	private void initViews() {
		loadOrderLog();
		setTitleText("订单状态");
		errorView = (ErrorView) findViewById(R.id.error_view);
		errorView.setErrorClickListener(new OrderLogRetryClickListener(this));
		orderListView = (ListView) findViewById(R.id.listView_order);
		orderNoText = (TextView) findViewById(R.id.order_no);
		payTypeText = (TextView) findViewById(R.id.order_paytype);
		timeText = (TextView) findViewById(R.id.order_time);
		infoLayout = (LinearLayout) findViewById(R.id.linear_i);
		orderAdapter = new OrderStateAdapter(activity);
		orderAdapter.setList(orderStates);
		orderListView.setAdapter(orderAdapter);
	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}

	/**
	 * The header shows only once order is set. An empty or null payment hides the payment line.
	 */
	public void createRootLayout() {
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

	public void loadOrderLog() {
		loadingDialog = new LoadingDialog(activity);
		loadingDialog.show();
		RequestQueue requestQueue = RequestManager.getRequestQueue();
		Map<String, String> params = new HashMap<String, String>();
		// The user id comes from UserInfoStore; orderId is the intent's "order_id" extra.
		params.put("user_id", UserInfoStore.getUid(this));
		params.put("order_id", orderId);

		ApiRequest request = new ApiRequest("order_log", params,
				OrderLogModel.class, new OrderLogSuccessListener(this),
				new OrderLogErrorListener(this));
		requestQueue.add(request);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_orderstate);
		extras = OrderLogActivity.this.getIntent().getExtras();
		// Without extras, orderId stays null and is still placed in the request parameters.
		if (extras != null) {
			orderId = extras.getString("order_id");
		}
		initViews();
	}
}
