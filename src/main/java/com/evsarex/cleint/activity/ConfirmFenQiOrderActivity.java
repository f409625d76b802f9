/*
 * Shows a confirmation screen for buying one goods item on an instalment plan and sends the order
 * to the "add_service_financing" endpoint. The goods item and the chosen financing plan come from
 * the launching Intent and are rendered once in onCreate. The user must pick a delivery address
 * through MyAddressActivity (request code 0), and onActivityResult stores it in the shared address
 * field and switches between the address card and the add-address prompt. Clicking pay runs
 * createRootLayout, which refuses to send anything until that field holds an address with a
 * non-empty id.
 */
package com.evsarex.cleint.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.model.AddressModel;
import com.evsarex.cleint.model.CreateFenQiOrderSuccessModel;
import com.evsarex.cleint.model.NewPhoneDetailModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.view.LoadingDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.HashMap;
import java.util.Map;

/**
 * 类描述：分期订单生成
 */
public class ConfirmFenQiOrderActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Exactly one of these two layouts is meant to be visible: the filled address card or the
	 * add-address prompt; onActivityResult toggles them.
	 */
	private LinearLayout layoutAddress, layoutAddAddress;
	private TextView tvName, tvPhoneNumber, tvAddress;
	private EditText etNote, etInvoice;
	private ImageView imageView;
	private TextView tvTitle, tvPrice, tvNumber, tvPrice1;
	private Button btnPay;

	/**
	 * Both come from Intent extras and are dereferenced unconditionally, so the activity must be
	 * started with "goods" and "financing" set.
	 */
	private NewPhoneDetailModel.Financing financing;
	private NewPhoneDetailModel.NewPhoneDetail goods;
	/**
	 * Stays null until the address picker returns; createRootLayout checks it before building the
	 * request.
	 */
	private AddressModel.Address address;

	/**
	 * A new dialog is created for each submission in createRootLayout; the field keeps it
	 * reachable after that method returns.
	 */
	LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirm_fen_qi_order);
		setTitleText("确认订单");
		layoutAddAddress = (LinearLayout) findViewById(R.id.layout_add_address);
		layoutAddress = (LinearLayout) findViewById(R.id.layout_address);
		tvName = (TextView) findViewById(R.id.tv_name);
		tvPhoneNumber = (TextView) findViewById(R.id.tv_phone_number);
		tvAddress = (TextView) findViewById(R.id.tv_address);
		etNote = (EditText) findViewById(R.id.et_note);
		etInvoice = (EditText) findViewById(R.id.et_invoice);
		imageView = (ImageView) findViewById(R.id.image_view);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvPrice = (TextView) findViewById(R.id.tv_price);
		tvPrice1 = (TextView) findViewById(R.id.tv_price1);
		tvNumber = (TextView) findViewById(R.id.tv_number);
		btnPay = (Button) findViewById(R.id.btn_pay);

		btnPay.setOnClickListener(this);
		layoutAddAddress.setOnClickListener(this);
		layoutAddress.setOnClickListener(this);

		goods = (NewPhoneDetailModel.NewPhoneDetail) getIntent().getSerializableExtra("goods");
		financing = (NewPhoneDetailModel.Financing) getIntent().getSerializableExtra("financing");

		// Requires defaultColor and defaultSize on the goods item to be non-null.
		tvTitle.setText(goods.goodsName + " " + goods.defaultColor.name + " "
				+ goods.defaultSize.name);
		tvPrice.setText(financing.txt);
		// Reuses the text just placed in tvPrice, so it must run after the line above; with txt
		// "¥500" and number 2 it reads "¥500X2台".
		tvPrice1.setText(tvPrice.getText() + "X" + goods.number + "台");
		tvNumber.setText("数量：" + goods.number);
		// An empty or failing thumbnail URI falls back to mobile_default, and the image is drawn
		// with corners rounded at radius 300.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.mobile_default)
				.showImageOnFail(R.drawable.mobile_default)
				.resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY).considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(300)).build();
		ImageLoader.getInstance()
				.displayImage(goods.goodsThumb, imageView, options);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled picker leaves the previous address and layout visibility unchanged.
		if (resultCode != RESULT_OK)
			return;

		switch (requestCode) {
		case 0:
			// 设置收货地址
			address = (AddressModel.Address) data.getSerializableExtra("Address");
			// A returned address with an empty id is treated as no address, but it is still
			// stored, so createRootLayout rejects it with the same check.
			if (address != null && !StringUtils.isEmpty(address.addressId)) {
				layoutAddAddress.setVisibility(View.GONE);
				layoutAddress.setVisibility(View.VISIBLE);
				tvName.setText("收货人：" + address.consignee);
				tvPhoneNumber.setText(address.addressMobile);
				tvAddress.setText(address.province + address.city
						+ address.district + address.address);
			} else {
				layoutAddAddress.setVisibility(View.VISIBLE);
				layoutAddress.setVisibility(View.GONE);
			}
			break;

		default:
			break;
		}

	}

	@Override
	public void onClick(View v) {
		// Compares view references; any other registered view, which here is only btnPay, submits
		// the order.
		if (layoutAddAddress == v || layoutAddress == v) {
			// Request code 0 is the case onActivityResult handles for the address result.
			openActivityForResult(MyAddressActivity.class,null, 0);
		} else {
			createRootLayout();
		}
	}

	private void createRootLayout() {
		if (address == null || StringUtils.isEmpty(address.addressId)) {
			ToastUtil.show(activity, "请先添加地址");
			return;
		}
		loadingDialog = new LoadingDialog(activity);
		loadingDialog.show();
		Map<String, String> params = new HashMap<String, String>();
		params.put("goods_id", goods.goodsId);
		params.put("product_id", goods.productId);
		// Only the free-text note and invoice fields are percent-encoded with Uri.encode; the
		// other values are sent as they are.
		params.put("desc", Uri.encode(etNote.getText().toString()));
		params.put("invoice", Uri.encode(etInvoice.getText().toString()));
		params.put("address_id", address.addressId);
		params.put("user_id", UserInfoStore.getUid(activity));
		params.put("goods_number", String.valueOf(goods.number));
		params.put("financing_id", financing.id);
		// The success and error listeners are given this activity so they can act on it when the
		// queued request finishes.
		ApiRequest<CreateFenQiOrderSuccessModel> request = new ApiRequest<CreateFenQiOrderSuccessModel>(
				"add_service_financing", params,
				CreateFenQiOrderSuccessModel.class,
				new CreateFenQiOrderSuccessListener(ConfirmFenQiOrderActivity.this),
				new ConfirmFenQiOrderErrorListener(ConfirmFenQiOrderActivity.this));
		RequestManager.getRequestQueue().add(request);
	}

}
