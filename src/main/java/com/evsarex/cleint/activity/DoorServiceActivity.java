/*
 * Collects an on-site repair request for one device model and submits it to the
 * "add_service_modify" API. onCreate reads the model name and id from the intent, wires the views,
 * then requests the user's default address, whose listeners fill in the address. The user can pick
 * another address through MyAddressActivity (request code 0), which onActivityResult turns into
 * the address field and a layout refresh. The time dialog sets day and time through onItemChange,
 * and submit checks login, address, time, delivery coverage and description in that order before
 * sending.
 */
package com.evsarex.cleint.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.model.AddressModel;
import com.evsarex.cleint.model.GetAddressModel;
import com.evsarex.cleint.model.SuccessModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.view.LoadingDialog;
import com.evsarex.cleint.view.TimeDialog;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class DoorServiceActivity extends BaseActivity implements TextWatcher, View.OnClickListener, TimeDialog.OnItemChangeListener {

	private RelativeLayout addressLayout;
	private LinearLayout addressInfoLayout;
	private LinearLayout timeLayout;
	private TextView nameView;
	private TextView phoneView;
	private TextView addressView;
	private TextView modelView;
	private TextView countView;
	private TextView timeView;
	private TextView deliveryHint;
	
	private EditText descEdit;
	private Button submitButton;

	/**
	 * Set by the default-address listeners or by onActivityResult, and null until one of them
	 * runs, which submit checks first.
	 */
	AddressModel.Address address;
	
	Dialog loadingDialog;

	private Bundle extras;
	private String modelName;
	private String modelId;

	/**
	 * Empty until onItemChange runs, and submit treats an empty day or time as no time chosen.
	 */
	private String day = "";
	private String time = "";
	private void initViews() {
		setTitleText("上门维修");
		
		// 地址
		addressLayout = (RelativeLayout) findViewById(R.id.relate_address);
		addressInfoLayout = (LinearLayout) findViewById(R.id.layout_address);
		
		// 型号
		modelView = (TextView) findViewById(R.id.text_name);
		
		nameView = (TextView) findViewById(R.id.tv_name);
		phoneView = (TextView) findViewById(R.id.tv_phone_number);
		addressView = (TextView) findViewById(R.id.tv_address);
		
		// 上门时间
		timeView = (TextView) findViewById(R.id.text_time);
		descEdit = (EditText) findViewById(R.id.edit_data);
		
		timeLayout = (LinearLayout) findViewById(R.id.linear_time);
		submitButton = (Button) findViewById(R.id.btn_submit);

		deliveryHint = (TextView) findViewById(R.id.text_lab);
		countView = (TextView) findViewById(R.id.text_lab1);
		
		addressLayout.setOnClickListener(this);
		
		addressInfoLayout.setOnClickListener(this);
		
		// 上门时间
		timeLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		modelView.setText(modelName);
		
		descEdit.addTextChangedListener(this);
	}

	/**
	 * 刷新地址布局
	 */
	public void createRootLayout() {
		// Callers must have set address, since it is dereferenced here. A null consignee means no
		// usable address, so the "choose address" row is shown instead of the details.
		if (address.consignee == null) {
			addressLayout.setVisibility(View.VISIBLE);
			addressInfoLayout.setVisibility(View.GONE);
		} else {
			// The hint appears for any isDelivery value other than 1, and submit rejects only the
			// value 0.
			if (address.isDelivery == 1) {
				deliveryHint.setVisibility(View.GONE);
			} else {
				deliveryHint.setVisibility(View.VISIBLE);
			}
			addressLayout.setVisibility(View.GONE);
			addressInfoLayout.setVisibility(View.VISIBLE);
			nameView.setText("收货人：" + address.consignee);
			
			phoneView.setText(address.addressMobile);
			// The four parts are joined with no separator.
			addressView.setText(address.province + address.city + address.district + address.address);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Shows the typed length against a fixed limit, for example 12 characters gives "12/100".
		countView.setText(descEdit.getText().length() + "/" + 100);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	/**
	 * 默认地址
	 */
	public void loadDefaultAddress() {
		// The dialog is created and shown only when none exists yet, so a repeated call does not
		// stack a second dialog.
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(this);
			loadingDialog.show();
		}
		com.android.volley.RequestQueue mQueue = RequestManager.getRequestQueue();
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_id", UserInfoStore.getUid(this));
		mQueue.add(new ApiRequest("get_userdefaultaddress", params, GetAddressModel.class, new DoorServiceAddressSuccessListener(this),
				new DoorServiceAddressErrorListener(this)));
	}

	public void submit() {
		// 如果用户非登录状态下，跳到登录页面
		if (!UserInfoStore.isLoggedIn(this)) {
			openActivity(LoginActivity.class);
		} else if (address == null) {
			ToastUtil.show(this, "请选择服务地址");
		} else if (day.equals("") || time.equals("")) {
			ToastUtil.show(this, "请选择上门时间");
		} else if (address.isDelivery == 0) {
			ToastUtil.show(this, "您所选地区尚未开通此服务");
		} else if (descEdit.getText().toString().equals("")) {
			ToastUtil.show(this, "请填写问题描述");
		} else {
			// A dialog is not shown on a finishing activity, and here a new one replaces any
			// earlier reference.
			if (!isFinishing()) {
				loadingDialog = new LoadingDialog(this);
				loadingDialog.show();
			}
			com.android.volley.RequestQueue mQueue = RequestManager.getRequestQueue();
			Map<String, String> params = new HashMap<String, String>();
			params.put("model_id", modelId);
			// The description, day and time are URL-encoded before sending, while the ids go as
			// they are.
			params.put("desc", URLEncoder.encode(descEdit.getText().toString()));
			params.put("address_id", address.addressId);
			params.put("day", URLEncoder.encode(day));
			params.put("time", URLEncoder.encode(time));
			params.put("user_id", UserInfoStore.getUid(this));
			mQueue.add(new ApiRequest("add_service_modify", params, SuccessModel.class, new DoorServiceSubmitSuccessListener(this),
					new DoorServiceSubmitErrorListener(this)));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// Request code 0 matches the openActivityForResult call in onClick, and the returned
			// "Address" extra replaces the current address.
			case 0: // 地址
				address = (AddressModel.Address) data.getSerializableExtra("Address");
				createRootLayout();
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.relate_address:
		case R.id.layout_address:
			// Picking an address needs a logged-in user, otherwise the login screen opens instead.
			if (UserInfoStore.isLoggedIn(this)) {
				openActivityForResult(MyAddressActivity.class, null, 0);
			} else {
				openActivity(LoginActivity.class);
			}
			break;
		case R.id.linear_time:
			TimeDialog dialog = new TimeDialog(activity);
			dialog.show();
			// The listener is attached after show(), and onItemChange receives the chosen day and
			// time.
			dialog.setOnItemChangeListener(this);
			break;
		case R.id.btn_submit:
			submit();
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_door_service);

		// Assumes the intent carries extras, because getString is called on them without a null
		// check.
		extras = getIntent().getExtras();
		
		// The key is spelled "Modle" and must match the key the launching screen uses.
		modelName = extras.getString("Modle");
		modelId = extras.getString("ModelId");

		initViews();
		loadDefaultAddress();
	}

	@Override
	public void onItemChange(String day, String time) {
		this.day = day;
		this.time = time;
		// Stores both values for submit and shows them joined by a space.
		timeView.setText(day + " " + time);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

}
