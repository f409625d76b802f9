/*
 * Booking form for an on-site data-clearing visit. onCreate binds the views and calls loadData,
 * which queues clear_data_detail for the stored uid; ClearDataServiceLoadListener and
 * ClearDataServiceErrorListener take the reply. createRootLayout renders the service list and
 * address from goodsItems and address, and runs again when MyAddressActivity returns an address.
 * Time picks arrive through onItemChange, and submitOrder validates everything before queueing
 * add_service_cleardata.
 */
package com.evsarex.cleint.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.InsuranceGoodAdapter;
import com.evsarex.cleint.model.AddressModel;
import com.evsarex.cleint.model.ClearDataModel;
import com.evsarex.cleint.model.InsuranceModel;
import com.evsarex.cleint.model.SuccessModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.util.PrefsUtil;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.view.LoadingDialog;
import com.evsarex.cleint.view.NoScrollListView;
import com.evsarex.cleint.view.TimeDialog;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClearDataServiceActivity extends BaseActivity implements View.OnClickListener,
		TimeDialog.OnItemChangeListener {

	private RelativeLayout addressLayout;
	private LinearLayout addressInfoLayout;
	private LinearLayout timeLayout;
	private TextView consigneeName;
	private TextView consigneePhone;
	private TextView addressText;
	private TextView deliveryLabel;
	private TextView timeText;
	private EditText descEdit;
	private Button submitButton;
	/**
	 * Empty until onItemChange fills them. submitOrder treats an empty day or time as no visit
	 * time chosen.
	 */
	private String day = "";
	private String time = "";
	AddressModel.Address address;
	Dialog loadingDialog;
	NoScrollListView goodsList;
	InsuranceModel.Insurance.Items.GoodList selectedGood;
	List<InsuranceModel.Insurance.Items.GoodList> goodsItems;
	InsuranceGoodAdapter goodsAdapter;

	private void initView() {
		setTitleText("上门清除数据");
		this.addressLayout = (RelativeLayout) this.findViewById(R.id.relate_address);
		this.addressInfoLayout = (LinearLayout) this.findViewById(R.id.layout_address);
		this.consigneeName = (TextView) this.findViewById(R.id.tv_name);
		this.consigneePhone = (TextView) this.findViewById(R.id.tv_phone_number);
		this.addressText = (TextView) this.findViewById(R.id.tv_address);
		this.deliveryLabel = (TextView) this.findViewById(R.id.text_lab);
		this.timeText = (TextView) this.findViewById(R.id.text_time);
		this.descEdit = (EditText) this.findViewById(R.id.edit_data);
		this.timeLayout = (LinearLayout) this.findViewById(R.id.linear_time);
		this.submitButton = (Button) this.findViewById(R.id.btn_submit);
		this.goodsList = (NoScrollListView) this.findViewById(R.id.no_scroll_clear_list_view);
		this.goodsList.setOnItemClickListener(new ClearDataServiceItemClickListener(this));
		this.addressLayout.setOnClickListener(this);
		this.addressInfoLayout.setOnClickListener(this);
		this.timeLayout.setOnClickListener(this);
		this.submitButton.setOnClickListener(this);
	}

	public void createRootLayout() {

		// A non-empty list preselects its first item and passes that item to the adapter. An empty
		// or null list leaves the previous adapter and selection untouched.
		if (goodsItems != null && goodsItems.size() != 0) {
			selectedGood = goodsItems.get(0);
			this.goodsAdapter = new InsuranceGoodAdapter(this, selectedGood);
			this.goodsAdapter.setList(goodsItems);
			this.goodsList.setAdapter(this.goodsAdapter);
		}

		// address must be non-null here. A null consignee means no address has been chosen yet, so
		// only the choose-address row is shown.
		if (address.consignee == null) {
			this.addressLayout.setVisibility(View.VISIBLE);
			this.addressInfoLayout.setVisibility(View.GONE);
		} else {
			// The delivery label is hidden only when isDelivery is exactly 1.
			if (address.isDelivery == 1) {
				deliveryLabel.setVisibility(View.GONE);
			} else {
				deliveryLabel.setVisibility(View.VISIBLE);
			}
			this.addressLayout.setVisibility(View.GONE);
			this.addressInfoLayout.setVisibility(View.VISIBLE);
			this.consigneeName.setText("收货人：" + address.consignee);
			this.consigneePhone.setText(address.addressMobile);
			// Parts are joined with no separator: province "P", city "C", district "D" and address
			// "12" give PCD12.
			this.addressText.setText(address.province + address.city + address.district + address.address);

		}
	}

	public void loadData() {
		// The dialog is stored in the field, which submitOrder later overwrites with its own
		// LoadingDialog.
		this.loadingDialog = new LoadingDialog(this);
		loadingDialog.show();

		final RequestQueue requestQueue = RequestManager.getRequestQueue();
		final Map<String, String> params = new HashMap<String, String>();

		// Reads the same UserInfo uid preference that BasicActivity.getUid reads.
		params.put("user_id", PrefsUtil.getString("UserInfo", this, "uid"));
		final ApiRequest request = new ApiRequest("clear_data_detail", params, ClearDataModel.class,
				new ClearDataServiceLoadListener(this), new ClearDataServiceErrorListener(this));
		requestQueue.add(request);
	}

	/**
	 * Checks run in order: login, visit time, address, delivery support, selected good. Only an
	 * exact isDelivery of 0 is rejected.
	 */
	public void submitOrder() {
		if (!UserInfoStore.isLoggedIn(this)) {
			this.openActivity(LoginActivity.class);
			return;
		}
		if (day.equals("") || time.equals("")) {
			ToastUtil.show(this, "请选择上门时间");
			return;
		}

		if (address == null) {
			ToastUtil.show(this, "请选择服务地址");
			return;
		} else if (address.isDelivery == 0) {
			ToastUtil.show(this, "该地区不支持上门服务");
			return;
		}
		if (selectedGood == null) {
			ToastUtil.show(this, "请选择服务项目");
			return;
		}

		this.loadingDialog = new LoadingDialog(this);
		loadingDialog.show();
		final RequestQueue requestQueue = RequestManager.getRequestQueue();
		final Map<String, String> params = new HashMap<String, String>();

		// selectedGood is set either by createRootLayout with a non-empty list or by an item
		// click; it is checked above before the request is built.
		params.put("goods_id", selectedGood.id);
		// desc, day and time are URL-encoded with the platform default charset by the one-argument
		// URLEncoder.encode. The goods, address and user ids go in as they are.
		params.put("desc", URLEncoder.encode(this.descEdit.getText().toString()));
		params.put("address_id", this.address.addressId);
		params.put("day", URLEncoder.encode(this.day));
		params.put("time", URLEncoder.encode(this.time));
		// The user id comes from UserInfoStore.getUid here, while loadData reads the preference
		// directly.
		params.put("user_id", UserInfoStore.getUid(this));
		final ApiRequest request = new ApiRequest("add_service_cleardata", params, SuccessModel.class,
				new ClearDataSuccessListener(this), new ClearDataErrorListener(this));

		requestQueue.add(request);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK for request code 0 is handled, which is the code used when opening
		// MyAddressActivity. The returned address replaces the current one and the screen is
		// rendered again.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 0:
				this.address = (AddressModel.Address) data.getSerializableExtra("Address");
				this.createRootLayout();
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.relate_address:
		// Both address rows behave the same way: a logged-out user goes to LoginActivity instead
		// of the picker.
		case R.id.layout_address:
			if (!UserInfoStore.isLoggedIn(this)) {
				this.openActivity(LoginActivity.class);
			} else {
				this.openActivityForResult(MyAddressActivity.class, null, 0);
			}
			break;
		case R.id.linear_time:
			// The listener is attached after show(), and picks made through it reach this activity
			// via onItemChange.
			TimeDialog timeDlg = new TimeDialog(activity);
			timeDlg.show();
			timeDlg.setOnItemChangeListener(this);
			break;
		case R.id.btn_submit:
			this.submitOrder();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_clear_data_service);
		this.initView();

		this.loadData();
	}

	@Override
	public void onItemChange(String day, String hour) {
		// Both values are stored as given and shown joined by a space, so day D and hour H show "D
		// H".
		this.day = day;
		this.time = hour;
		this.timeText.setText(day + " " + hour);
	}
}
