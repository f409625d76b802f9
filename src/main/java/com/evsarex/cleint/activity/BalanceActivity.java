/*
 * Lets the user claim an order's balance onto a bank card. onCreate reads the "orderNo" extra,
 * binds views and click handlers in initViews, then createRootLayout queues a "user_order_detail"
 * request behind a loading dialog. bindOrder fills the four goods lists, the amounts and any card
 * already on the order from orderDetail. Tapping the card area opens MyBancardManageActivity,
 * whose result onActivityResult turns into bancard. Tapping balance runs applyMoney, which posts
 * "apply_money" with that card. bancard is shared state: bindOrder or onActivityResult sets it,
 * and applyMoney refuses to send while it is null.
 */
package com.evsarex.cleint.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.DetailedOrderAdapter;
import com.evsarex.cleint.model.BancardManageModel;
import com.evsarex.cleint.model.BaseModel;
import com.evsarex.cleint.model.OrderDetailModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.util.PrefsUtil;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.view.ErrorView;
import com.evsarex.cleint.view.LoadingDialog;
import com.evsarex.cleint.view.NoScrollListView;

import java.util.HashMap;
import java.util.List;

public class BalanceActivity extends BaseActivity implements View.OnClickListener {
	private TextView nameView;// 申领人
	private TextView personNameView;// 卡主
	private TextView bankNameView;// 银行名
	private TextView bankNumberView;// 银行卡尾号
	private TextView phoneView;// 联系电话
	private TextView priceView;// 申请金额
	private TextView labView;// 标识
	private TextView orderNoView;// 订单号
	private TextView orderPriceView;// 订单金额
	private LinearLayout balanceLayout;// 申领余额
	private LinearLayout addBankLayout;// 添加银行卡
	ErrorView errorView;
	private String orderNo;// 订单号
	/**
	 * bindOrder does nothing while this is null.
	 */
	OrderDetailModel.OrderDetail orderDetail;
	private DetailedOrderAdapter newPhoneAdapter;
	private DetailedOrderAdapter oldPhoneAdapter;
	private DetailedOrderAdapter insuranceAdapter;
	private DetailedOrderAdapter partsAdapter;
	private List<OrderDetailModel.OrderDetail.orderItem.Good> newPhoneGoods;
	private List<OrderDetailModel.OrderDetail.orderItem.Good> oldPhoneGoods;
	private List<OrderDetailModel.OrderDetail.orderItem.Good> insuranceGoods;
	private List<OrderDetailModel.OrderDetail.orderItem.Good> partsGoods;
	/**
	 * Its cardId is sent as card_id.
	 */
	private BancardManageModel.BancardManage bancard;
	/**
	 * createRootLayout and applyMoney each replace this with a new dialog, so only the newest one
	 * stays reachable through the field.
	 */
	Dialog loadingDialog;
	private RelativeLayout bankLayout;
	private FrameLayout infoFrame;
	/**
	 * When 1, the apply-marking label is hidden; any other value shows it with applyMarking.
	 */
	int state;

	private void initViews() {

		setTitleText("申领余额");
		errorView = (ErrorView) findViewById(R.id.error_view);
		// The error view's retry click goes to BalanceRetryClickListener with this activity.
		errorView.setErrorClickListener(new BalanceRetryClickListener(this));
		// 初始化控件资料
		nameView = (TextView) findViewById(R.id.balance_name);
		phoneView = (TextView) findViewById(R.id.balance_phone);
		priceView = (TextView) findViewById(R.id.balance_price);
		labView = (TextView) findViewById(R.id.balance_lab);
		orderNoView = (TextView) findViewById(R.id.balance_no);
		orderPriceView = (TextView) findViewById(R.id.balance_order_price);
		balanceLayout = (LinearLayout) findViewById(R.id.balance);
		addBankLayout = (LinearLayout) findViewById(R.id.layout_add_bank);
		bankNameView = (TextView) findViewById(R.id.tv_bank_name);
		bankNumberView = (TextView) findViewById(R.id.tv_bank_number);
		personNameView = (TextView) findViewById(R.id.tv_person_name);
		bankLayout = (RelativeLayout) findViewById(R.id.layout_bank);
		infoFrame=(FrameLayout)findViewById(R.id.frame_i);
		// All three views route to onClick.
		balanceLayout.setOnClickListener(this);
		addBankLayout.setOnClickListener(this);
		bankLayout.setOnClickListener(this);
	}

	public void createRootLayout() {
		loadingDialog = new LoadingDialog(this);
		loadingDialog.show();
		RequestQueue requestQueue = RequestManager.getRequestQueue();
		HashMap<String, String> params = new HashMap<String, String>();
		// The user id comes from the "uid" entry of the "UserInfo" preferences.
		params.put("user_id", PrefsUtil.getString("UserInfo",
				this, "uid"));
		// orderNo is set in onCreate before this method runs.
		params.put("order_id", orderNo);
		ApiRequest<OrderDetailModel> orderRequest = new ApiRequest<OrderDetailModel>(
				"user_order_detail", params, OrderDetailModel.class,
				new BalanceOrderLoadListener(this),
				new BalanceOrderErrorListener(this));
		requestQueue.add(orderRequest);
	}

	public void bindOrder() {
		if (orderDetail != null) {
			infoFrame.setVisibility(View.VISIBLE);
			// Any state other than 1, including the default 0, shows the label.
			if (state ==1) {
				labView.setVisibility(View.GONE);
			}else{
				labView.setVisibility(View.VISIBLE);
				labView.setText(orderDetail.order.applyMarking);
			}
			
			
			// Each of the four goods sections follows the same pattern: hidden when its list is
			// empty, but it still gets an adapter. Each list must be non-null because size() is
			// called directly.
			NoScrollListView newPhoneListView = (NoScrollListView) findViewById(R.id.no_scroll_order_newlist_view);
			newPhoneGoods = orderDetail.item.new_phone;
			if (newPhoneGoods.size() == 0) {
				newPhoneListView.setVisibility(View.GONE);
			}
			newPhoneAdapter = new DetailedOrderAdapter(activity);
			newPhoneAdapter.setList(newPhoneGoods);
			newPhoneListView.setAdapter(newPhoneAdapter);

			NoScrollListView oldPhoneListView = (NoScrollListView) findViewById(R.id.no_scroll_order_oldlist_view);
			oldPhoneGoods = orderDetail.item.old_phone;
			if (oldPhoneGoods.size() == 0) {
				oldPhoneListView.setVisibility(View.GONE);
			}
			oldPhoneAdapter = new DetailedOrderAdapter(activity);
			oldPhoneAdapter.setList(oldPhoneGoods);
			oldPhoneListView.setAdapter(oldPhoneAdapter);

			NoScrollListView accessoriesListView = (NoScrollListView) findViewById(R.id.no_scroll_order_accessorieslist_view);
			partsGoods = orderDetail.item.parts;
			if (partsGoods.size() == 0) {
				accessoriesListView.setVisibility(View.GONE);
			}
			partsAdapter = new DetailedOrderAdapter(activity);
			partsAdapter.setList(partsGoods);
			accessoriesListView.setAdapter(partsAdapter);

			NoScrollListView insuranceListView = (NoScrollListView) findViewById(R.id.no_scroll_order_insurancelist_view);
			insuranceGoods = orderDetail.item.insurance;
			if (insuranceGoods.size() == 0) {
				insuranceListView.setVisibility(View.GONE);
			}
			insuranceAdapter = new DetailedOrderAdapter(activity);
			insuranceAdapter.setList(insuranceGoods);
			insuranceListView.setAdapter(insuranceAdapter);

			nameView.setText("申请人："+orderDetail.order.consignee);
			phoneView.setText("联系电话:" + orderDetail.order.phone);
			// Math.abs shows negative amounts as positive, e.g. a total of -120.5 is formatted
			// from 120.5.
			orderPriceView.setText("¥" + StringUtils.formatPrice(Math.abs(orderDetail.order.total)));
			orderNoView.setText("订单号：" + orderDetail.order.orderSn);
			priceView.setText("¥" + StringUtils.formatPrice(Math.abs(orderDetail.order.money)));
			
			// Only cardNumber is null-checked, so card itself must be present.
			if (orderDetail.card.cardNumber!=null) {
				bancard=orderDetail.card;
				bankLayout.setVisibility(View.VISIBLE);
				addBankLayout.setVisibility(View.GONE);
				bankNameView.setText(orderDetail.card.bankName);
				// Shows the last four characters, e.g. "12345678" gives "尾号5678". The number needs
				// at least four characters, or substring throws.
				bankNumberView.setText("尾号"+orderDetail.card.cardNumber.substring(orderDetail.card.cardNumber.length()-4));
				personNameView.setText(orderDetail.card.accountName);
			}
		}
	}

	public void applyMoney() {
		// The dialog is shown even when no card is chosen, then dismissed right away.
		loadingDialog = new LoadingDialog(this);
		loadingDialog.show();
		if (bancard == null) {
			ToastUtil.show(this, "请选择银行卡");
			loadingDialog.dismiss();
		} else {
			RequestQueue requestQueue = RequestManager.getRequestQueue();
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("user_id", PrefsUtil.getString("UserInfo",this, "uid"));
			params.put("order_id",String.valueOf(orderNo));
			params.put("card_id", bancard.cardId);
			ApiRequest<BaseModel> baseRequest = new ApiRequest<BaseModel>(
					1, "apply_money", params, BaseModel.class,
					new BalancePaySuccessListener(this),
					new BalancePayErrorListener(this));
			requestQueue.add(baseRequest);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled, so cancelling the picker keeps the previous card. data and
		// its extras must be non-null.
		if (resultCode == RESULT_OK) {
			bancard = (BancardManageModel.BancardManage) data.getExtras().getSerializable("BancardManage");
			if (bancard != null) {
				bankLayout.setVisibility(View.VISIBLE);
				addBankLayout.setVisibility(View.GONE);
				bankNameView.setText(bancard.bankName);
				bankNumberView.setText("尾号" + bancard.cardNumber.substring(bancard.cardNumber.length() - 4));
				personNameView.setText(bancard.accountName);
			}else {
				bankLayout.setVisibility(View.GONE);
				addBankLayout.setVisibility(View.VISIBLE);
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_add_bank:
		case R.id.layout_bank:
			// Both card views open the picker with request code 0, and onActivityResult does not
			// check the code.
			openActivityForResult(MyBancardManageActivity.class, null, 0);
			break;
		case R.id.balance:
			applyMoney();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_balance);
		// Read before createRootLayout, so the order request includes it.
		orderNo = this.getIntent().getStringExtra("orderNo");
		initViews();
		createRootLayout();
	}

}
