/*
 * Shows an order's detail on the top-up balance screen and sends the user on to pay the extra
 * amount. onCreate reads the order number from the intent, then initViews binds the views and
 * createRootLayout queues the order-detail request. The success listener is given this activity
 * and fills orderDetail before showOrderDetail draws it. showOrderDetail fills four lists of
 * goods, one per category, along with the contact, order number, note and amounts. Tapping the pay
 * row opens PayNewPhoneActivity with the order id, the added amount and type 1.
 */
package com.evsarex.cleint.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.DetailedOrderAdapter;
import com.evsarex.cleint.model.OrderDetailModel;
import com.evsarex.cleint.model.OrderDetailModel.OrderDetail;
import com.evsarex.cleint.model.OrderDetailModel.OrderDetail.orderItem.Good;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.util.PrefsUtil;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.view.ErrorView;
import com.evsarex.cleint.view.LoadingDialog;
import com.evsarex.cleint.view.NoScrollListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayActivity extends BaseActivity implements OnClickListener {
   	private String orderNo;		//订单号
	private TextView nameText;
	private TextView phoneText;
	private TextView priceText;
	private TextView markText;
	private TextView orderNoText;
	private TextView balancePriceText;
	private LinearLayout payLayout;
	/**
	 * Stays null until a load succeeds; showOrderDetail draws nothing while it is null, and
	 * onClick reads it without checking.
	 */
	OrderDetail orderDetail;				//订单详情
	Dialog loadingDialog;
	ErrorView errorView;	
	private FrameLayout frameLayout;
	private DetailedOrderAdapter newPhoneAdapter;
	private DetailedOrderAdapter oldPhoneAdapter;
	private DetailedOrderAdapter partsAdapter;
	private DetailedOrderAdapter insuranceAdapter;
	/**
	 * 新手机
	 */
	private List<Good> newPhoneItems;
	/**
	 * 旧手机
	 */
	private List<Good> oldPhoneItems;
	/**
	 * 手机配件
	 */
	private List<Good> partsItems;
	/**
	 * 保险
	 */
	private List<Good> insuranceItems;
	
	private void initViews() {
		setTitleText("追加余额");
		errorView = (ErrorView) findViewById(R.id.error_view);
		// The error view's click listener is given this activity.
		errorView.setErrorClickListener(new PayCloseClickListener(this));
		nameText = (TextView) findViewById(R.id.pay_name);
		phoneText = (TextView) findViewById(R.id.pay_phone);
		priceText = (TextView) findViewById(R.id.pay_price);
		markText = (TextView) findViewById(R.id.pay_lab);
		orderNoText=(TextView)findViewById(R.id.pay_no);
		balancePriceText = (TextView) findViewById(R.id.balance_pay_price);
		payLayout = (LinearLayout) findViewById(R.id.pay);
		frameLayout=(FrameLayout)findViewById(R.id.frame_i);
		payLayout.setOnClickListener(this);
		
	}

	/**
	 * 请求网络
	 */
	public void createRootLayout() {
		// The dialog is kept in a field so the success and error listeners can close it.
		loadingDialog = new LoadingDialog(PayActivity.this);
	    loadingDialog.show();
		RequestQueue requestQueue = RequestManager.getRequestQueue();
		Map<String, String> paramsMap = new HashMap<String, String>();
		// The user id is read from the "UserInfo" preferences under "uid".
		paramsMap.put("user_id", PrefsUtil.getString("UserInfo", this, "uid"));
		// orderNo must be read from the intent before this runs, which is why onCreate sets it
		// before calling this method.
		paramsMap.put("order_id", String.valueOf(orderNo));
		ApiRequest orderRequest = new ApiRequest("user_order_detail",
				paramsMap, OrderDetailModel.class, new PaySuccessListener(this), new PayErrorListener(this));
		requestQueue.add(orderRequest);
	}


	public void showOrderDetail() {
		// The frame stays as the layout defines it until a detail is loaded, and only then is it
		// made visible.
		if (orderDetail!=null) {
			frameLayout.setVisibility(View.VISIBLE);
			NoScrollListView newPhoneListView = (NoScrollListView) findViewById(R.id.no_scroll_pay_newlist_view);
			newPhoneItems = orderDetail.item.new_phone;
			// An empty category hides its list, but an adapter is still attached to it, so each
			// list has an adapter once this runs; a null category list would throw here.
			if (newPhoneItems.size() == 0) {
				newPhoneListView.setVisibility(View.GONE);
			}
			newPhoneAdapter = new DetailedOrderAdapter(activity);
			newPhoneAdapter.setList(newPhoneItems);	
			newPhoneListView.setAdapter(newPhoneAdapter);
			NoScrollListView oldPhoneListView = (NoScrollListView) findViewById(R.id.no_scroll_pay_oldlist_view);
			oldPhoneItems = orderDetail.item.old_phone;
			if (oldPhoneItems.size() == 0) {
				oldPhoneListView.setVisibility(View.GONE);
			}
			oldPhoneAdapter = new DetailedOrderAdapter(activity);
			oldPhoneAdapter.setList(oldPhoneItems);
			oldPhoneListView.setAdapter(oldPhoneAdapter);
			NoScrollListView partsListView = (NoScrollListView) findViewById(R.id.no_scroll_pay_accessorieslist_view);
			partsItems = orderDetail.item.parts;
			if (partsItems.size() == 0) {
				partsListView.setVisibility(View.GONE);
			}
			partsAdapter = new DetailedOrderAdapter(activity);
			partsAdapter.setList(partsItems);
			partsListView.setAdapter(partsAdapter);
			NoScrollListView InsuranceListView = (NoScrollListView) findViewById(R.id.no_scroll_pay_insurancelist_view);
			insuranceItems = orderDetail.item.insurance;
			if (insuranceItems.size() == 0) {
				InsuranceListView.setVisibility(View.GONE);
			}
			insuranceAdapter = new DetailedOrderAdapter(activity);
			insuranceAdapter.setList(insuranceItems);
			InsuranceListView.setAdapter(insuranceAdapter);		
			nameText.setText("申请人："
					+ orderDetail.order.consignee);
			phoneText.setText("联系电话:"
					+ orderDetail.order.phone);
			// Amounts are shown without their sign: a total of -25.5 is shown as ¥ followed by
			// formatPrice(25.5).
			balancePriceText.setText("¥"+StringUtils.formatPrice(Math.abs(orderDetail.order.total)));
			orderNoText.setText("订单号："
					+ orderDetail.order.orderSn);
			// The note row is shown only when the note is neither null nor empty, and hidden
			// otherwise.
			if (orderDetail.order.addMarking!=null&&!orderDetail.order.addMarking.equals("")) {
			markText.setVisibility(View.VISIBLE);
			markText.setText(orderDetail.order.addMarking);
			}
			else
			{
				markText.setVisibility(View.GONE);
			}
			priceText.setText("¥"+StringUtils.formatPrice(Math.abs(orderDetail.order.addMoney)));

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pay:
			Bundle bundle = new Bundle();
			// The server order id, not the displayed order number, is passed as "orderNumber", and
			// the added amount goes on with its sign, unlike the absolute value shown on screen.
			bundle.putString("orderNumber", orderDetail.order.orderId);
			bundle.putDouble("orderPrice",orderDetail.order.addMoney);
			bundle.putString("orderSn", orderDetail.order.orderSn);
			bundle.putInt("type", 1);
			openActivity(PayNewPhoneActivity.class, bundle);
			break;
		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay);
		// Read before createRootLayout, because the request uses it.
		orderNo = getIntent().getStringExtra("orderNo");
		initViews();
		createRootLayout();
	}
}
