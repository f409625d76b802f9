/*
 * Lets the user create a delivery address, or edit, delete or mark as default an existing one. The
 * launch extras decide the mode: when present, the Address they carry fills the form and the
 * delete and set-default actions appear; otherwise both are hidden. Picking a region opens
 * SelectCityActivity, and onActivityResult stores the returned ids and names. The right title
 * button sends an update when an address was loaded and an add otherwise. Each action shows a
 * LoadingDialog and queues an ApiRequest whose listeners receive this activity.
 */
package com.evsarex.cleint.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.model.AddressModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.util.PrefsUtil;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.update.NetworkUtils;
import com.evsarex.cleint.view.LoadingDialog;

import java.util.HashMap;

/**
 * @des 添加或编辑地址
 */
public class AddAddressActivity extends BaseActivity implements
		View.OnClickListener {
	// 名称
	private EditText nameEdit;
	// 联系电话
	private EditText phoneEdit;
	// 详细地址
	private EditText detailEdit;
	// 邮政编码
	private EditText zipcodeEdit;
	// 城市选择
	private TextView cityText;
	// 删除
	private TextView deleteText;
	// 设置默认地址
	private TextView setDefaultText;
	/**
	 * Region names and ids come either from the loaded Address (ids only) or from the city picker
	 * result; the save requests send the ids, not the names.
	 */
	private String provinceName;// 省
	private String cityName;// 市
	private String districtName;// 县
	// ID
	private String provinceId, cityId, districtId;
	/**
	 * Starts as the launch extras and is replaced by the bundle returned from the city picker, so
	 * later picker launches receive the last selection rather than the launch extras.
	 */
	private Bundle extras;
	private AddressModel.Address address;
	/**
	 * Recreated by every request method, so it always refers to the dialog of the latest request.
	 */
	LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addaddress);
		extras = getIntent().getExtras();
		initViews();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
									Intent returnedData) {
		super.onActivityResult(requestCode, resultCode, returnedData);
		// Only a RESULT_OK return updates the region; a cancelled picker leaves the earlier ids
		// and label untouched. The label joins the three names with two spaces, e.g. A, B and C
		// become "A  B  C", unlike the single space used when filling from a saved address.
		if (resultCode == RESULT_OK) {
			extras = returnedData.getExtras();
			if (extras != null) {
				provinceId = extras.getString("ProvinceId");
				cityId = extras.getString("CityId");
				districtId = extras.getString("DistrictId");
				provinceName = extras.getString("ProvinceName");
				cityName = extras.getString("CityName");
				districtName = extras.getString("DistrictName");
				cityText.setText(provinceName + "  " + cityName + "  "
						+ districtName);
			}
		}
	}

	private void initViews() {
		nameEdit = (EditText) findViewById(R.id.edt_address_name);
		phoneEdit = (EditText) findViewById(R.id.edt_address_phone1);
		detailEdit = (EditText) findViewById(R.id.edt_address_detail);
		zipcodeEdit = (EditText) findViewById(R.id.edt_address_zipcode);
		cityText = (TextView) findViewById(R.id.edt_address_city);
		deleteText = (TextView) findViewById(R.id.address_del);
		setDefaultText = (TextView) findViewById(R.id.address_set);

		setRightButtonVisible(true);
		setRightButtonText("保存");
		// Clears any icons on the right button so only the save text shows.
		getTitleBar().getRightButton().setCompoundDrawablesWithIntrinsicBounds(
				null, null, null, null);
		// Non-null launch extras mean edit mode; the ids are copied from the Address so a save
		// without a new city pick still sends the original region.
		if (extras != null) {
			setTitleText("修改地址");
			address = (AddressModel.Address) extras.getSerializable("Address");
			provinceId = address.provinceId;
			cityId = address.cityId;
			districtId = address.districtId;
			createRootLayout();
		} else {
			setTitleText("添加地址");
			deleteText.setVisibility(View.GONE);
			setDefaultText.setVisibility(View.GONE);
		}
		cityText.setOnClickListener(this);
	}

	public void createRootLayout() {
		if (address != null) {
			nameEdit.setText(address.consignee);
			phoneEdit.setText(address.addressMobile);
			detailEdit.setText(address.address);
			cityText.setText(address.province + " " + address.city + " "
					+ address.district);
			zipcodeEdit.setText(address.zipcode);
			deleteText.setVisibility(View.VISIBLE);
			deleteText.setOnClickListener(this);
			// Set-default is offered only when isDefault is not 1, so an address that is already
			// the default hides it.
			if (address.isDefault != 1) {
				setDefaultText.setVisibility(View.VISIBLE);
			} else {
				setDefaultText.setVisibility(View.GONE);
			}
			setDefaultText.setOnClickListener(this);
		}
	}

	/**
	 * Checks run in order and stop at the first failure, so the user sees one toast at a time and
	 * no dialog or request is created until every field passes.
	 */
	public void submitNewAddress() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtil.show(this,"保存失败");
			return;
		}
		String recevier = nameEdit.getText().toString();
		String mobile = phoneEdit.getText().toString();
		String addressStr = detailEdit.getText().toString();
		String city = cityText.getText().toString();
		String zipcode = zipcodeEdit.getText().toString();

		if (TextUtils.isEmpty(recevier)) {
			ToastUtil.show(this,"请输入收货人姓名");
			return;
		}
		if (TextUtils.isEmpty(mobile)) {
			ToastUtil.show(this,"请输入收货人联系电话");
			return;
		}
		if (!StringUtils.isMobileNumber(mobile)) {
			ToastUtil.show(this,"请输入11位手机号码");
			return;
		}
		if (TextUtils.isEmpty(zipcode)) {
			ToastUtil.show(this,"请输入邮政编码");
			return;
		}
		if (!StringUtils.isZipcode(zipcode)) {
			ToastUtil.show(this,"请输入6位邮政编码");
			return;
		}
		if (TextUtils.isEmpty(city)) {
			ToastUtil.show(this,"请选择所在地省市区县");
			return;
		}
		if (TextUtils.isEmpty(addressStr)) {
			ToastUtil.show(this,"请输入详细地址");
			return;
		}
		loadingDialog = new LoadingDialog(activity);
		loadingDialog.show();
		// Field values are read again from the views rather than from the locals above; the region
		// goes out as ids while typed fields go out as text, with the user id taken from the
		// UserInfo preferences.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("mobile", phoneEdit.getText().toString());
		map.put("consignee", nameEdit.getText().toString());
		map.put("address", detailEdit.getText().toString());
		map.put("province", provinceId);
		map.put("city", cityId);
		map.put("district", districtId);
		map.put("zip", zipcodeEdit.getText().toString());
		map.put("user_id", PrefsUtil.getString("UserInfo",this,"uid"));
		ApiRequest apiRequest = new ApiRequest(
				1, "address_add", map, AddressModel.class,
				new AddAddressSaveListener(this),
				new AddAddressSaveErrorListener(this));
		RequestManager.getRequestQueue().add(apiRequest);
	}

	public void submitUpdateAddress() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtil.show(this,"保存失败");
			return;
		}
		String recevier = nameEdit.getText().toString();
		String mobile = phoneEdit.getText().toString();
		String addressStr = detailEdit.getText().toString();
		String city = cityText.getText().toString();
		String zipcode = zipcodeEdit.getText().toString();

		if (TextUtils.isEmpty(recevier)) {
			ToastUtil.show(this,"请输入收货人姓名");
			return;
		}
		if (TextUtils.isEmpty(mobile)) {
			ToastUtil.show(this,"请输入收货人联系电话");
			return;
		}
		if (TextUtils.isEmpty(zipcode)) {
			ToastUtil.show(this,"请输入邮政编码");
			return;
		}
		if (!StringUtils.isZipcode(zipcode)) {
			ToastUtil.show(this,"请输入6位邮政编码");
			return;
		}
		if (!StringUtils.isMobileNumber(mobile)) {
			ToastUtil.show(this,"请输入11位手机号码");
			return;
		}
		if (TextUtils.isEmpty(city)) {
			ToastUtil.show(this,"请选择所在地省市区县");
			return;
		}
		if (TextUtils.isEmpty(addressStr)) {
			ToastUtil.show(this,"请输入详细地址");
			return;
		}
		loadingDialog = new LoadingDialog(activity);
		loadingDialog.show();
		HashMap<String, String> map = new HashMap<String, String>();
		// Same payload as the add request plus address_id, which ties the update to the loaded
		// address; onRightBtnClick only calls this when address is non-null.
		map.put("address_id", address.addressId);
		map.put("mobile", phoneEdit.getText().toString());
		map.put("consignee", nameEdit.getText().toString());
		map.put("address", detailEdit.getText().toString());
		map.put("province", provinceId);
		map.put("city", cityId);
		map.put("district", districtId);
		map.put("zip", zipcodeEdit.getText().toString());
		map.put("user_id", PrefsUtil.getString("UserInfo",this,"uid"));
		ApiRequest apiRequest = new ApiRequest(
				1, "address_update", map, AddressModel.class,
				new AddAddressResponseListener(this),
				new AddAddressFailureListener(this));
		RequestManager.getRequestQueue().add(apiRequest);
	}

	/**
	 * Sends only the address id and user id; the delete button gets its click listener only in
	 * createRootLayout, so this runs only in edit mode.
	 */
	public void deleteAddress() {
		loadingDialog = new LoadingDialog(activity);
		loadingDialog.show();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("address_id", address.addressId);
		map.put("user_id", PrefsUtil.getString("UserInfo",this,"uid"));
		ApiRequest apiRequest = new ApiRequest(
				1, "address_delete", map, AddressModel.class,
				new AddAddressSubmitListener(this),
				new AddAddressSubmitErrorListener(this));
		RequestManager.getRequestQueue().add(apiRequest);
	}
	/**
	 * Same payload as deleteAddress but sent to address_default; its button is also wired only in
	 * createRootLayout.
	 */
	public void setDefaultAddress() {
		loadingDialog = new LoadingDialog(activity);
		loadingDialog.show();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("address_id", address.addressId);
		map.put("user_id", PrefsUtil.getString("UserInfo",this,"uid"));
		ApiRequest apiRequest = new ApiRequest(
				1, "address_default", map, AddressModel.class,
				new AddAddressSaveListener2(this),
				new AddAddressErrorListener(this));
		RequestManager.getRequestQueue().add(apiRequest);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// onActivityResult ignores this request code and reacts to any RESULT_OK return.
			case R.id.edt_address_city:
				openActivityForResult(SelectCityActivity.class,
						extras, 1);
				break;
			case R.id.address_del:
				deleteAddress();
				break;
			case R.id.address_set:
				setDefaultAddress();
				break;

		}
	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}

	@Override
	public void onRightBtnClick() {
		// A loaded address makes the save button update it; otherwise a new one is created.
		if (address != null) {
			submitUpdateAddress();
		} else {
			submitNewAddress();
		}
	}
}
