/*
 * Books an on-site film-pasting service for one model at a charge passed in the launching intent.
 * The user's default address loads first and can be replaced by one chosen in MyAddressActivity
 * (request code 0). The date and time come from TimeDialog through onItemChange. The radio group
 * sets pay_id to 1 or 0 and relabels the submit button, and that label decides whether submitOrder
 * gets type 1 or 2. submitOrder checks login, address, time and delivery support, in that order,
 * before sending add_service_film.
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
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.model.AddressModel;
import com.evsarex.cleint.model.GetAddressModel;
import com.evsarex.cleint.model.SuccessModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.view.LoadingDialog;
import com.evsarex.cleint.view.TimeDialog;

import java.util.HashMap;
import java.util.Map;

/*
 * 预约贴膜服务
 */
public class ActivityPadPastingService extends BaseActivity implements
		TextWatcher, View.OnClickListener, RadioGroup.OnCheckedChangeListener, TimeDialog.OnItemChangeListener {
	private RelativeLayout addressEmptyLayout;
	private LinearLayout addressLayout;
	private LinearLayout timeLayout;
	private TextView nameView;
	private TextView phoneView;
	private TextView addressView;
	private TextView timeView;
	private EditText descEdit;
	private Button submitButton;
	private TextView labView;
	private TextView noteCountView;
	private RadioGroup payGroup;
	private RadioButton payNowButton;
	private RadioButton payLaterButton;
	private TextView prizeView;

	/**
	 * Selected address; it is null until the default-address response or the address picker sets
	 * it, which submitOrder checks for.
	 */
	AddressModel.Address address;// 地址
	Dialog loadingDialog;// 载入框
	/**
	 * The launching intent's extras; onClick adds ServiceType 5 to this same bundle before passing
	 * it to the address picker.
	 */
	private Bundle args;

	/**
	 * day and time stay empty until TimeDialog reports a choice; submitOrder refuses to send while
	 * either one is empty.
	 */
	private String day = "";
	private String time = "";
	private String modelId;
	/**
	 * 1 means pay now and 0 means pay later, matching the first radio button, which starts
	 * checked.
	 */
	private int payId = 1;

	private Double charge;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pad_pasting_service);
		args = getIntent().getExtras();
		modelId = args.getString("ModelId");
		// Bundle.getDouble returns 0.0 when the key is missing, and the price then shows as zero.
		charge = args.getDouble("Momeny");
		initViews();
		loadDefaultAddress();
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		setTitleText("确认预约");
		addressEmptyLayout = (RelativeLayout) findViewById(R.id.relate_address);
		addressLayout = (LinearLayout) findViewById(R.id.layout_address);
		nameView = (TextView) findViewById(R.id.tv_name);
		phoneView = (TextView) findViewById(R.id.tv_phone_number);
		addressView = (TextView) findViewById(R.id.tv_address);
		timeView = (TextView) findViewById(R.id.text_time);
		descEdit = (EditText) findViewById(R.id.edit_data);
		timeLayout = (LinearLayout) findViewById(R.id.linear_time);
		submitButton = (Button) findViewById(R.id.btn_submit);
		prizeView = (TextView) findViewById(R.id.text_prize);
		prizeView.setText("￥" + StringUtils.formatPrice(charge));
		labView = (TextView) findViewById(R.id.text_lab);
		noteCountView = (TextView) findViewById(R.id.text_lab1);
		payGroup = (RadioGroup) findViewById(R.id.radio);
		payNowButton = (RadioButton) findViewById(R.id.radio_button1);
		payLaterButton = (RadioButton) findViewById(R.id.radio_button2);
		payNowButton.setChecked(true);
		payGroup.setOnCheckedChangeListener(this);
		addressEmptyLayout.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
		timeLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		descEdit.addTextChangedListener(this);
	}

	/**
	 * 显示地址信息
	 */
	public void createRootLayout() {
		// Needs address to be non-null. A null consignee means there is no usable address, so the
		// empty placeholder is shown instead.
		if (address.consignee == null) {
			addressEmptyLayout.setVisibility(View.VISIBLE);
			addressLayout.setVisibility(View.GONE);
		} else {
			// The notice label is hidden only when isDelivery is 1.
			if (address.isDelivery == 1) {
				labView.setVisibility(View.GONE);
			} else {
				labView.setVisibility(View.VISIBLE);
			}
			addressEmptyLayout.setVisibility(View.GONE);
			addressLayout.setVisibility(View.VISIBLE);
			nameView.setText("收货人：" + address.consignee);
			phoneView.setText(address.addressMobile);
			addressView.setText(address.province + address.city
					+ address.district + address.address);
		}
	}

	/**
	 * 提交订单
	 */
	public void submitOrder(int type) {
		if (!UserInfoStore.isLoggedIn(this)) {
			openActivity(LoginActivity.class);
		} else {
			if (address == null || address.consignee == null) {
				ToastUtil.show(this, "请选择服务地址");
			} else {
				if (day.equals("") || time.equals("")) {
					ToastUtil.show(this, "请选择服务时间");
				} else {
					// isDelivery 0 means the city has no on-site service; any other value passes.
					if (address.isDelivery == 0) {
						ToastUtil.show(this, "抱歉，我们暂时未开通您所在城市的上门服务");
					} else {
						loadingDialog = new LoadingDialog(this);
						loadingDialog.show();
						RequestQueue queue = RequestManager.getRequestQueue();
						Map<String, String> params = new HashMap<String, String>();
						params.put("model_id", modelId);
						// The note, day and time are URL-encoded with Uri.encode before being
						// added.
						params.put("desc",
								Uri.encode(descEdit.getText().toString()));
						params.put("address_id", address.addressId);
						params.put("day", Uri.encode(day));
						params.put("time", Uri.encode(time));
						params.put("user_id", UserInfoStore.getUid(this));
						// Quantity is always one; the charge is sent as its Double string, for
						// example 30.0.
						params.put("goods_number", String.valueOf(1));
						params.put("service_charge", String.valueOf(charge));
						params.put("pay_id", String.valueOf(payId));
						queue.add(new ApiRequest("add_service_film", params,
										SuccessModel.class,
										new ActivityPadPastingOrderListener(
												this, type),
										new ActivityPadPastingCancelErrorListener(
												this)));
					}
				}
			}
		}
	}

	@Override
	public void afterTextChanged(Editable arg0) {
		// Shows the note length over 100; for example, 37 characters gives "37/100".
		noteCountView.setText(String.valueOf(descEdit.getText().length()) + "/100");
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}

	/**
	 * 加载默认地址
	 */
	public void loadDefaultAddress() {
		// Only the first call creates and shows a dialog; later calls reuse the existing one
		// without showing it.
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(this);
			loadingDialog.show();
		}
		RequestQueue queue = RequestManager.getRequestQueue();
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_id", UserInfoStore.getUid(this));
		params.put("service_type", String.valueOf(2));
		queue.add(new ApiRequest("get_userdefaultaddress", params,
				GetAddressModel.class, new ActivityPadPastingResponseListener(
						this), new ActivityPadPastingErrorListener(this)));
	}

	/**
	 * 返回结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 0, from the address picker, is handled; the returned Serializable
		// Address replaces the current one and the view is redrawn.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 0:
				address = (AddressModel.Address) data.getSerializableExtra("Address");
				createRootLayout();
				break;
			}
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup checkedGroup, int checkedId) {
		switch (checkedId) {
		case R.id.radio_button1:
			submitButton.setText("去付款");
			payId = 1;
			break;
		case R.id.radio_button2:
			submitButton.setText("提交预约");
			payId = 0;
			break;
		}
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.relate_address:
		case R.id.layout_address:
			if (!UserInfoStore.isLoggedIn(this)) {
				openActivity(LoginActivity.class);
			} else {
				args.putInt("ServiceType", 5);
				openActivityForResult(MyAddressActivity.class, args, 0);
			}
			break;
		case R.id.linear_time:
			// The listener is attached after show; the choice comes back through onItemChange.
			TimeDialog dialog = new TimeDialog(activity);
			dialog.show();
			dialog.setOnItemChangeListener(this);
			break;
		case R.id.btn_submit:
			// The label set in onCheckedChanged picks the order type: "去付款" gives 1 and any other
			// label gives 2.
			if(submitButton.getText().equals("去付款")){
				submitOrder(1);
			}else{
				submitOrder(2);
			}
			break;
		}
	}

	@Override
	public void onItemChange(String day, String time) {
		this.day = day;
		this.time = time;
		timeView.setText(day + " " + time);
	}
}
