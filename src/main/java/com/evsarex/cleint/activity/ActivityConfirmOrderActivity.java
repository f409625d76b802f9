/*
 * Confirms and places an order for an activity item. onCreate calls createRootLayout, which binds
 * the views and immediately calls requestConfirmData. That posts activity_confirm with the goods,
 * product, goods_other, count and current address id from the intent. showConfirmData renders
 * orderData, which this class never assigns, so it must be set before that call. Paying runs
 * buildOrderParams as a gate and then posts activity_order. Picking a new address through
 * MyAddressActivity resends the confirm request so the shown data reflects it.
 */
package com.evsarex.cleint.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.ConfirmOrderAdapter;
import com.evsarex.cleint.model.AddressModel;
import com.evsarex.cleint.model.ConfirmOrderModel;
import com.evsarex.cleint.model.OrderSuccessModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.TextSpanUtil;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.view.ErrorView;
import com.evsarex.cleint.view.LoadingDialog;
import com.evsarex.cleint.view.NoScrollListView;

import java.util.HashMap;
import java.util.Map;

/**
 * 活动确认订单界面。
 */
public class ActivityConfirmOrderActivity extends BaseActivity implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener {

	private LinearLayout addAddressLayout;
	private LinearLayout addressLayout;
	private TextView nameText;
	private TextView phoneText;
	private TextView addressText;
	private TextView totalPriceText;
	private EditText noteEdit;
	private LinearLayout deliveryCostLayout;
	private TextView deliveryCostText;
	private NoScrollListView goodsList;
	private EditText invoiceEdit;
	private Button payButton;
	ErrorView errorView;
	private AddressModel.Address address;
	private ConfirmOrderAdapter goodsAdapter;
	/**
	 * Built fresh by buildOrderParams and sent by submitOrder. It is separate from the local map
	 * used in requestConfirmData.
	 */
	private Map<String, String> params;
	private RadioButton payButton1;
	private RadioButton payButton2;

	private LinearLayout costLayout;
	/**
	 * Kept as a string because it goes straight into both requests.
	 */
	private String goodsNumber = "1";

	ConfirmOrderModel orderData;
	LoadingDialog loadingDialog;
	/**
	 * 1 for the first payment option and 0 for the second. buildOrderParams recomputes it from the
	 * radio state before sending.
	 */
	int payType = 1;

	View contentView;
	/**
	 * Kept from the launching intent so the final order repeats the value sent with the confirm
	 * request.
	 */
	private String goodsOther;

	private RadioGroup payGroup;

	private void createRootLayout() {
		setTitleText("确认订单");
		payGroup = (RadioGroup) findViewById(R.id.radio_group_pay);
		payButton1 = (RadioButton) findViewById(R.id.radio_button_pay_type1);
		payButton2 = (RadioButton) findViewById(R.id.radio_button_pay_type2);
		payGroup.setOnCheckedChangeListener(this);
		// The listener is attached before this call, so onCheckedChanged runs here and sets
		// payType to 1.
		payButton1.setChecked(true);
		addAddressLayout = (LinearLayout) findViewById(R.id.layout_add_address);
		addressLayout = (LinearLayout) findViewById(R.id.layout_address);
		nameText = (TextView) findViewById(R.id.tv_name);
		phoneText = (TextView) findViewById(R.id.tv_phone_number);
		addressText = (TextView) findViewById(R.id.tv_address);
		invoiceEdit = (EditText) findViewById(R.id.et_invoice);
		goodsList = (NoScrollListView) findViewById(R.id.no_scroll_list_view_1);
		deliveryCostLayout = (LinearLayout) findViewById(R.id.layout_delivery_cost);
		deliveryCostText = (TextView) findViewById(R.id.tv_delivery_cost);
		totalPriceText = (TextView) findViewById(R.id.tv_total_price);
		payButton = (Button) findViewById(R.id.btn_pay);
		costLayout = (LinearLayout) findViewById(R.id.cost_linear);
		contentView = findViewById(R.id.view_content);
		noteEdit = (EditText) findViewById(R.id.et_note);
		addAddressLayout.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
		payButton.setOnClickListener(this);
		errorView = (ErrorView) findViewById(R.id.error_view);
		errorView.setErrorClickListener(new ConfirmOrderTabClickListener(this));
		requestConfirmData();
	}

	final void requestConfirmData() {
		// A new dialog is made on every request. showConfirmData dismisses it and submitOrder
		// shows it again.
		loadingDialog = new LoadingDialog(activity);
		loadingDialog.show();
		Bundle extras = getIntent().getExtras();
		// getInt returns 0 for a missing key, giving "0".
		goodsNumber = extras.getInt("goods_number") + "";
		RequestQueue queue = RequestManager.getRequestQueue();
		Map<String, String> params = new HashMap<String, String>();
		goodsOther = extras.getString("goods_other");
		params.put("user_id", com.evsarex.cleint.user.UserInfoStore.getUid(activity));
		params.put("goods_id", extras.getString("goods_id"));
		params.put("product_id", extras.getString("product_id"));
		params.put("goods_other", goodsOther);
		// On the first load address is still null, so an empty id is sent. showConfirmData then
		// takes the address from the response.
		params.put("address_id", address == null ? "" : address.addressId);
		params.put("goods_number", goodsNumber);
		queue.add(new ApiRequest(Request.Method.POST, "activity_confirm", params, ConfirmOrderModel.class,
				new ConfirmOrderResponseListener(this), new ConfirmOrderErrorListener2(this)));
	}

	final void showConfirmData() {
		loadingDialog.dismiss();
		goodsAdapter = new ConfirmOrderAdapter(activity, 0);
		goodsList.setAdapter(goodsAdapter);
		// Replaces the current address with the one the server returned, including after a picker
		// result.
		address = orderData.data.address;

		if (address == null || StringUtils.isEmpty(address.addressId)) {
			addAddressLayout.setVisibility(View.VISIBLE);
			addressLayout.setVisibility(View.GONE);
		} else {
			addAddressLayout.setVisibility(View.GONE);
			addressLayout.setVisibility(View.VISIBLE);
			nameText.setText("收货人：" + address.consignee);
			phoneText.setText(address.addressMobile);
			addressText.setText(address.province + address.city + address.district + address.address);
		}

		// The cost layout is hidden only for an existing address with isDelivery 1. No address, or
		// any other value, shows it.
		if (address != null && address.isDelivery == 1) {
			costLayout.setVisibility(View.GONE);
		} else {
			costLayout.setVisibility(View.VISIBLE);
		}
		goodsAdapter.setList(orderData.data.newPhone);
		// The currency sign is drawn 6 pixels smaller than the text size, then the amount is
		// appended. Math.abs applies only to this display, so a total of -12.5 shows as 12.5.
		totalPriceText.setText(TextSpanUtil
				.createSizedSpan("  ¥ ", (int) (totalPriceText.getTextSize() - 6)));
		totalPriceText.append(StringUtils.formatPrice(Math.abs(orderData.data.total)));
		if (!StringUtils.isEmpty(orderData.data.fee)) {
			deliveryCostLayout.setVisibility(View.VISIBLE);
			deliveryCostText.setText(TextSpanUtil.createSizedSpan("¥ ",
					(int) (deliveryCostText.getTextSize() - 6)));
			deliveryCostText.append(StringUtils.formatPrice(orderData.data.fee));
			// toString drops the sized span, and this setText replaces the label with
			// formatPriceText applied to the plain sign-plus-fee text.
			deliveryCostText.setText(TextSpanUtil.formatPriceText(deliveryCostText.getText().toString()));
		} else {
			deliveryCostLayout.setVisibility(View.GONE);
		}
		// payType为空或4时只显示第一种支付方式，为3时只显示第二种，其余两种都显示
		try {
			if (StringUtils.isEmpty(orderData.data.activityInfo.payType)) {
				// setChecked fires onCheckedChanged, so payType follows whichever option is
				// checked in each branch.
				payButton1.setChecked(true);
				payButton1.setVisibility(View.VISIBLE);
				payButton2.setChecked(false);
				payButton2.setVisibility(View.GONE);
			} else if (Integer.parseInt(orderData.data.activityInfo.payType) == 4) {
				payButton1.setChecked(true);
				payButton1.setVisibility(View.VISIBLE);
				payButton2.setChecked(false);
				payButton2.setVisibility(View.GONE);
			} else if (Integer.parseInt(orderData.data.activityInfo.payType) == 3) {
				payButton1.setChecked(false);
				payButton1.setVisibility(View.GONE);
				payButton2.setChecked(true);
				payButton2.setVisibility(View.VISIBLE);
			} else {
				payButton1.setChecked(true);
				payButton2.setChecked(false);
				payButton1.setVisibility(View.VISIBLE);
				payButton2.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			payButton1.setChecked(true);
			payButton2.setChecked(false);
			payButton1.setVisibility(View.VISIBLE);
			payButton2.setVisibility(View.VISIBLE);
		}
	}

	private void submitOrder() {
		if (buildOrderParams()) {
			loadingDialog.show();
			RequestQueue requestQueue = RequestManager.getRequestQueue();
			requestQueue.add(new ApiRequest(Request.Method.POST, "activity_order", params, OrderSuccessModel.class,
					new ConfirmOrderSuccessListener2(this), new ConfirmOrderErrorListener3(this)));
		}
	}

	private boolean buildOrderParams() {
		// Without a saved address id it shows a prompt and leaves params untouched, so submitOrder
		// sends nothing.
		if (address == null || StringUtils.isEmpty(address.addressId)) {
			ToastUtil.show(activity, "请添加地址");
			return false;
		}
		params = new HashMap<String, String>();
		params.put("user_id", com.evsarex.cleint.user.UserInfoStore.getUid(activity));
		// The goods and product ids come from the first confirmed item, not from the intent
		// extras.
		params.put("goods_id", orderData.data.newPhone.get(0).goodsId);
		params.put("product_id", orderData.data.newPhone.get(0).productId);
		params.put("goods_other", goodsOther);
		params.put("address_id", address.addressId);
		params.put("invoice", invoiceEdit.getText().toString());
		params.put("goods_number", goodsNumber);
		params.put("remark", noteEdit.getText().toString());
		// Recomputed from the visible and checked state, so a hidden first option never counts.
		// For example, payType "3" hides the first option, giving payment 0.
		if (payButton1.getVisibility() == View.VISIBLE && payButton1.isChecked()) {
			payType = 1;
		} else {
			payType = 0;
		}
		params.put("payment", payType + "");
		// Sends the raw total, without the Math.abs used for display.
		params.put("total", orderData.data.total + "");
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// Only a confirmed address pick (request code 0) refreshes the data, resending the
			// confirm request with the new address id.
			switch (requestCode) {
			// 选择地址的返回结果
			case 0:
				address = (AddressModel.Address) data.getSerializableExtra("Address");
				requestConfirmData();
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.radio_button_pay_type1:
			payType = 1;
			break;
		case R.id.radio_button_pay_type2:
			payType = 0;
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.layout_add_address:// 添加地址
		case R.id.layout_address:// 修改地址
			// No bundle is passed. The picked address returns through onActivityResult with
			// request code 0.
			openActivityForResult(MyAddressActivity.class, null, 0);
			break;
		case R.id.btn_pay:// 立即支付
			submitOrder();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirm_order_activity);
		createRootLayout();
	}
}
