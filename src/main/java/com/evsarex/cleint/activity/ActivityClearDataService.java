/*
 * Books a data-clearing service for one goods item. The caller passes a goods id ("ModelId") and a
 * price ("Momeny"). The user picks an address through MyAddressActivity, a visit slot through
 * TimeDialog, and either paying now or booking only. onCreate binds the views, shows the price and
 * asks the server for the user's default service address (service_type 2), whose reply goes to
 * ClearDataAddressListener. The fields address, day, time and payId collect these choices.
 * submitOrder checks them in order before sending add_service_cleardata, with the reply going to
 * OrderSuccessResponseListener.
 */
package com.evsarex.cleint.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.evsarex.cleint.R;
import com.evsarex.cleint.model.AddressModel;
import com.evsarex.cleint.model.GetAddressModel;
import com.evsarex.cleint.model.SuccessModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.view.LoadingDialog;
import com.evsarex.cleint.view.TimeDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据清除服务预约界面。
 */
public class ActivityClearDataService extends BaseActivity implements TextWatcher, View.OnClickListener,
		RadioGroup.OnCheckedChangeListener, TimeDialog.OnItemChangeListener {

	private Bundle extras;
	private RelativeLayout addressRelate;
	private LinearLayout addressLayout;
	private LinearLayout timeLayout;
	private TextView labText;
	private TextView nameText;
	private TextView phoneText;
	private TextView addressText;
	private TextView timeText;
	private EditText descEdit;
	private Button submitButton;
	private TextView prizeText;
	private TextView descCountText;
	private RadioButton payButton1;
	private RadioButton payButton2;

	/**
	 * Read from the "Momeny" extra. It is shown formatted in prizeText and sent as the price
	 * parameter.
	 */
	private Double price;
	private RadioGroup payGroup;

	/**
	 * Stays empty until onItemChange fires. submitOrder treats an empty day or time as no slot
	 * chosen.
	 */
	private String day = "";
	private String time = "";
	private String goodsId;

	/**
	 * 1 means pay now and 0 means booking only. The default matches radio_button1 being checked in
	 * initViews.
	 */
	private int payId = 1;

	AddressModel.Address address;

	Dialog loadingDialog;

	private void initViews() {
		setTitleText("确认预约");
		addressRelate = (RelativeLayout) findViewById(R.id.relate_address);
		addressLayout = (LinearLayout) findViewById(R.id.layout_address);
		nameText = (TextView) findViewById(R.id.tv_name);
		phoneText = (TextView) findViewById(R.id.tv_phone_number);
		addressText = (TextView) findViewById(R.id.tv_address);
		timeText = (TextView) findViewById(R.id.text_time);
		descEdit = (EditText) findViewById(R.id.edit_data);
		timeLayout = (LinearLayout) findViewById(R.id.linear_time);
		submitButton = (Button) findViewById(R.id.btn_submit);
		prizeText = (TextView) findViewById(R.id.text_prize);
		descCountText = (TextView) findViewById(R.id.text_lab1);
		labText = (TextView) findViewById(R.id.text_lab);
		payGroup = (RadioGroup) findViewById(R.id.radio);
		payButton1 = (RadioButton) findViewById(R.id.radio_button1);
		payButton2 = (RadioButton) findViewById(R.id.radio_button2);
		// The button is checked before the listener is attached, so onCheckedChanged does not run
		// here. The initial state relies on payId's default of 1 and on the button text from the
		// layout.
		payButton1.setChecked(true);
		payGroup.setOnCheckedChangeListener(this);
		addressRelate.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
		timeLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		descEdit.addTextChangedListener(this);
	}

	/**
	 * Switches between the empty address prompt and the filled address card, treating a null
	 * consignee as no address. labText is shown only when isDelivery is not 1. The address line
	 * joins province, city, district and street with no separators.
	 */
	public void createRootLayout() {
		if (address.consignee == null) {
			addressRelate.setVisibility(View.VISIBLE);
			addressLayout.setVisibility(View.GONE);
		} else {
			if (address.isDelivery == 1) {
				labText.setVisibility(View.GONE);
			} else {
				labText.setVisibility(View.VISIBLE);
			}
			addressRelate.setVisibility(View.GONE);
			addressLayout.setVisibility(View.VISIBLE);
			nameText.setText("收货人：" + address.consignee);
			phoneText.setText(address.addressMobile);
			addressText.setText(address.province + address.city + address.district + address.address);
		}
	}

	/**
	 * 提交订单
	 * 
	 * @param payType
	 *            1：去付款，2：提交预约
	 */
	public void submitOrder(int payType) {
		// The checks run in order and only the first unmet one is reported: login, then address,
		// then both day and time, then delivery support. The request is sent only when all of them
		// pass.
		if (!UserInfoStore.isLoggedIn(this)) {
			openActivity(LoginActivity.class);
		} else if (address == null) {
			ToastUtil.show(this, "请选择服务地址");
		} else if (day.equals("") || time.equals("")) {
			ToastUtil.show(this, "请选择上门时间");
		} else if (address.isDelivery == 0) {
			ToastUtil.show(this, "该地区不支持上门服务");
		} else {
			loadingDialog = new LoadingDialog(this);
			loadingDialog.show();
			RequestQueue queue = RequestManager.getRequestQueue();
			Map<String, String> params = new HashMap<String, String>();
			params.put("goods_id", goodsId);
			// Free-text values (desc, day, time) are URI-encoded. The ids, price and pay_id are
			// sent as plain strings.
			params.put("desc", Uri.encode(descEdit.getText().toString()));
			params.put("address_id", address.addressId);
			params.put("day", Uri.encode(day));
			params.put("time", Uri.encode(time));
			params.put("user_id", UserInfoStore.getUid(this));
			params.put("price", String.valueOf(price));
			params.put("pay_id", String.valueOf(payId));

			// payType (1 to pay, 2 to book) goes only to the success listener. The server receives
			// payId instead.
			queue.add(new ApiRequest("add_service_cleardata", params, SuccessModel.class, new OrderSuccessResponseListener(
					this, payType), new ClearDataErrorListener2(this)));
		}
	}

	@Override
	public void afterTextChanged(Editable arg0) {
		// Shows the current length against 100, so 37 characters gives "37/100". The length itself
		// is not limited here.
		descCountText.setText(descEdit.getText().length() + "/100");
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
	}

	public void loadDefaultAddress() {
		// A dialog is created and shown only when none exists yet. If one is already set, no
		// dialog is shown again.
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(this);
			loadingDialog.show();
		}
		RequestQueue queue = RequestManager.getRequestQueue();
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_id", UserInfoStore.getUid(this));
		// service_type 2 matches the ServiceType value of 2 that onClick passes to
		// MyAddressActivity.
		params.put("service_type", String.valueOf(2));
		queue.add(new ApiRequest("get_userdefaultaddress", params, GetAddressModel.class, new ClearDataAddressListener(
				this), new ActivityClearDataErrorListener(this)));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK with request code 0 (the address picker) replaces address. A cancelled
		// pick keeps the previous one.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// 选择地址的返回结果
			case 0:
				address = (AddressModel.Address) data.getSerializableExtra("Address");
				createRootLayout();
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Keeps the button text and payId in step. onClick later reads this text to choose between
		// submitOrder(1) and submitOrder(2).
		switch (checkedId) {
		case R.id.radio_button1:
			submitButton.setText("去付款");
			payId = 1;
			break;
		case R.id.radio_button2:
			submitButton.setText("提交预约");
			payId = 0;
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_submit:
			// Compares against the label set in onCheckedChanged, so the two strings must stay
			// identical.
			if (submitButton.getText().equals("去付款")) {
				submitOrder(1);
			} else {
				submitOrder(2);
			}
			break;
		case R.id.relate_address:
		case R.id.layout_address:
			// Choosing an address needs a login. Without one, LoginActivity opens and nothing else
			// happens.
			if (!UserInfoStore.isLoggedIn(this)) {
				openActivity(LoginActivity.class);
				return;
			}
			Bundle bundle = new Bundle();
			bundle.putInt("ServiceType", 2);
			openActivityForResult(MyAddressActivity.class, bundle, 0);
			break;
		case R.id.linear_time:
			// The chosen slot comes back through onItemChange, since this activity is the dialog's
			// listener.
			TimeDialog dialog = new TimeDialog(activity);
			dialog.show();
			dialog.setOnItemChangeListener(this);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pad_pasting_service);

		extras = this.getIntent().getExtras();
		goodsId = extras.getString("ModelId");
		// getDouble returns 0.0 when the "Momeny" key is absent.
		price = extras.getDouble("Momeny");
		initViews();
		prizeText.setText("￥" + StringUtils.formatPrice(price));
		loadDefaultAddress();
	}

	@Override
	public void onItemChange(String day, String time) {
		// Stores the slot for submitOrder and shows it as day and time separated by a space.
		this.day = day;
		this.time = time;
		timeText.setText(day + " " + time);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
