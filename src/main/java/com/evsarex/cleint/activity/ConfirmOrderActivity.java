/*
 * Builds the order confirmation screen for a mix of new-phone purchases and old-phone trade-ins
 * passed in as two Serializable lists. onCreate binds the views and calls createRootLayout, which
 * posts the goods JSON and the current address id to "order_confirm"; the response model
 * confirmModel is then rendered by refreshViews, which decides address, delivery, coupon and
 * payment-type visibility. The address picker (request code 0) triggers a fresh confirmation
 * request, while the coupon picker (request code 1) stores a discount and redraws the total minus
 * that discount. Pressing pay runs fillOrderParams to validate and collect fields, then posts them
 * to "add_order". State shared across these steps is confirmModel, address, the coupon fields and
 * paymentType.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request.Method;
import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.ConfirmOrderAdapter;
import com.evsarex.cleint.model.AddressModel;
import com.evsarex.cleint.model.ConfirmOrderGoods;
import com.evsarex.cleint.model.ConfirmOrderModel;
import com.evsarex.cleint.model.Goods;
import com.evsarex.cleint.model.OrderSuccessModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.TextSpanUtil;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.view.ErrorView;
import com.evsarex.cleint.view.LoadingDialog;
import com.evsarex.cleint.view.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：确认订单界面
 */
public class ConfirmOrderActivity extends BaseActivity implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	private TextView tvName, tvPhoneNumber, tvAddress;
	private TextView tvVisitTip;
	private TextView tvNotUse, tvUse;
	private EditText noteEdit, waybillEdit, invoiceEdit;
	private LinearLayout layoutAddress, layoutAddAddress,
			layoutNewPhone, layoutOldPhone, layoutSelectCoupon,
			layoutInvoice, layoutDeliveryCost, layoutPayType;
	/**
	 * Shown only when the address is outside home-service range and there are old phones to send
	 * in.
	 */
	private LinearLayout waybillLayout;// 运单号
	/**
	 * The goods lists from the Intent, used only to build the request JSON; newPhoneList and
	 * oldPhoneList below hold the lists returned by the server.
	 */
	private List<Goods> newPhoneGoods, oldPhoneGoods;
	private ScrollView scrollView;
	private View separator1, separator2;
	LoadingDialog loadingDialog;
	private AddressModel.Address address;
	/**
	 * Rebuilt from scratch on every call to fillOrderParams.
	 */
	private Map<String, String> orderParams;
	/**
	 * refreshViews, fillOrderParams and the coupon handlers all dereference confirmModel.data, so
	 * it must be set before any of them run.
	 */
	ConfirmOrderModel confirmModel;
	private Button confirmButton;
	private RadioGroup payTypeGroup;
	private RadioButton payType1Button, payType2Button;
	private TextView tvDeliveryCost;
	ErrorView errorView;
	private ConfirmOrderAdapter newPhoneAdapter, oldPhoneAdapter;
	private TextView priceText, priceTip;
	List<Goods> newPhoneList;
	private List<Goods> oldPhoneList;
	/**
	 * 1：线上支付 0：线下支付
	 */
	int paymentType = 1;

	/**
	 * 优惠券金额
	 * */
	double couponDiscount = 0.0d;
	/**
	 * 优惠券代码
	 * */
	private String couponCode = "";

	/**
	 * 最小使用金额
	 * */
	private double minOrderAmount = 0d;

	/**
	 * Bound to the same view_content id as scrollView.
	 */
	View contentRoot;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirm_order);
		setTitleText("确认订单");
		setRightButtonVisible(false);
		// Either extra may be absent; buildGoodsJson skips a null list.
		newPhoneGoods = (List<Goods>) this.getIntent().getExtras()
				.getSerializable("newPhone");
		oldPhoneGoods = (List<Goods>) this.getIntent().getExtras()
				.getSerializable("oldPhone");
		errorView = (ErrorView) findViewById(R.id.error_view);
		errorView.setErrorClickListener(new ConfirmOrderRetryClickListener(this));
		contentRoot = findViewById(R.id.view_content);
		layoutAddAddress = (LinearLayout) findViewById(R.id.layout_add_address);
		layoutAddress = (LinearLayout) findViewById(R.id.layout_address);
		tvName = (TextView) findViewById(R.id.tv_name);
		tvPhoneNumber = (TextView) findViewById(R.id.tv_phone_number);
		tvAddress = (TextView) findViewById(R.id.tv_address);
		tvUse = (TextView) findViewById(R.id.tv_use);
		tvNotUse = (TextView) findViewById(R.id.tv_not_use);
		// Hidden until a coupon is chosen in onActivityResult.
		tvNotUse.setVisibility(View.GONE);
		tvVisitTip = (TextView) findViewById(R.id.tv_visit_tip);
		tvVisitTip.setVisibility(View.GONE);
		layoutSelectCoupon = (LinearLayout) findViewById(R.id.layout_select_coupon);
		waybillLayout = (LinearLayout) findViewById(R.id.tv_waybill_number);
		// refreshViews decides later whether the waybill field is shown.
		waybillLayout.setVisibility(View.GONE);
		layoutPayType = (LinearLayout) findViewById(R.id.layout_pay_type);
		noteEdit = (EditText) findViewById(R.id.et_note);
		scrollView = (ScrollView) findViewById(R.id.view_content);
		separator1 = (View) findViewById(R.id.view);
		separator2 = (View) findViewById(R.id.view1);
		layoutNewPhone = (LinearLayout) findViewById(R.id.layout_new_phone);
		layoutOldPhone = (LinearLayout) findViewById(R.id.layout_old_phone);
		layoutInvoice = (LinearLayout) findViewById(R.id.layout_invoice);
		layoutDeliveryCost = (LinearLayout) findViewById(R.id.layout_delivery_cost);
		waybillEdit = (EditText) findViewById(R.id.et_waybill_number);
		invoiceEdit = (EditText) findViewById(R.id.et_invoice);
		tvDeliveryCost = (TextView) findViewById(R.id.tv_delivery_cost);
		payTypeGroup = (RadioGroup) findViewById(R.id.radio_group_pay);
		payType1Button = (RadioButton) findViewById(R.id.radio_button_pay_type1);
		payType2Button = (RadioButton) findViewById(R.id.radio_button_pay_type2);
		payTypeGroup.setOnCheckedChangeListener(this);
		priceTip = (TextView) findViewById(R.id.tv_price_tip);
		priceText = (TextView) findViewById(R.id.tv_price);
		confirmButton = (Button) findViewById(R.id.btn_pay);
		confirmButton.setOnClickListener(this);
		NoScrollListView newPhoneListView = (NoScrollListView) findViewById(R.id.no_scroll_list_view_1);
		newPhoneAdapter = new ConfirmOrderAdapter(activity,0);
		newPhoneListView.setAdapter(newPhoneAdapter);
		NoScrollListView oldPhoneListView = (NoScrollListView) findViewById(R.id.no_scroll_list_view_2);
		oldPhoneAdapter = new ConfirmOrderAdapter(activity,1);
		oldPhoneListView.setAdapter(oldPhoneAdapter);
		layoutAddAddress.setOnClickListener(this);
		layoutAddress.setOnClickListener(this);
		layoutSelectCoupon.setOnClickListener(this);
		tvNotUse.setOnClickListener(this);
		// Called last, after every view and listener is bound; it also creates the loadingDialog
		// that submitOrder later reuses.
		createRootLayout();
	}

	// 获取初始化数据
	final void createRootLayout() {

		// A new dialog is made on each confirmation request; submitOrder calls show() on this
		// field without creating one, so this method must run first.
		loadingDialog = new LoadingDialog(activity);
		loadingDialog.show();
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_id", UserInfoStore.getUid(activity));
		params.put("goods_id", buildGoodsJson());
		// On the first load no address is chosen, so an empty id is sent; refreshViews adopts the
		// server's address when it carries an id.
		params.put("address_id", address == null ? "" : address.addressId);
		ApiRequest<ConfirmOrderModel> request = new ApiRequest<ConfirmOrderModel>(
				Method.POST,
				"order_confirm",
				params,
				ConfirmOrderModel.class,
				new ConfirmOrderSuccessListener(ConfirmOrderActivity.this),
				new ConfirmOrderErrorListener(ConfirmOrderActivity.this));

		RequestManager.getRequestQueue().add(request);
	}

	// 提交订单
	private void submitOrder() {
		// When validation fails, fillOrderParams has already shown a toast and no request is sent.
		if (fillOrderParams()) {
			loadingDialog.show();
			ApiRequest<OrderSuccessModel> request = new ApiRequest<OrderSuccessModel>(
					Method.POST,
					"add_order",
					orderParams,
					OrderSuccessModel.class,
					new OrderSubmitSuccessListener(
							ConfirmOrderActivity.this),
					new OrderSubmitErrorListener(ConfirmOrderActivity.this));
			RequestManager.getRequestQueue().add(request);
		}
	}

	private boolean fillOrderParams() {
		if (address == null || StringUtils.isEmpty(address.addressId)) {
			ToastUtil.show(activity, "请添加地址");
			return false;
		}
		orderParams = new HashMap<String, String>();
		orderParams.put("user_id", UserInfoStore.getUid(activity));
		orderParams.put("goods_id", buildGoodsJson());
		// An empty string when no coupon is selected or the coupon was dropped.
		orderParams.put("coupon_code", couponCode);
		orderParams.put("address_id", address.addressId);
		orderParams.put("invoice", invoiceEdit.getText().toString());
		orderParams.put("remark", noteEdit.getText().toString());
		// Payment is forced to "0" when there are no new phones or when refreshViews labelled the
		// second button for a negative total; otherwise the radio choice in paymentType is sent.
		if (newPhoneList == null || newPhoneList.size() == 0
				|| "暂无需付款".equals(payType2Button.getText().toString())) {
			orderParams.put("payment", "0");
		} else {
			orderParams.put("payment", String.valueOf(paymentType));
		}
		// The waybill number is optional: an empty value passes, but a non-empty one must be 8 to
		// 15 characters, so 7 characters are rejected and 15 are accepted.
		if (waybillLayout.getVisibility() == View.VISIBLE) {
			String str = waybillEdit.getText().toString();
			if (!StringUtils.isEmpty(str) && (str.length() < 8 || str.length() > 15)) {
				ToastUtil.show(activity, "请输入正确的运单号");
				return false;
			}
		}
		// Sent empty whenever the waybill field is hidden, even if the user typed into it earlier.
		orderParams.put("waybill_number", waybillLayout.getVisibility() == View.VISIBLE
				? waybillEdit.getText().toString() : "");
		// Sends the server's total before any coupon discount, as String.valueOf of a double, for
		// example "1999.0".
		orderParams.put("total", String.valueOf(confirmModel.data.total));
		return true;
	}

	/**
	 * Merges both lists into one JSON array of id and number pairs, new phones first; each number
	 * is turned into a string, and two null or empty lists give "[]".
	 */
	private String buildGoodsJson() {
		List<ConfirmOrderGoods> goods = new ArrayList<ConfirmOrderGoods>();
		if (newPhoneGoods != null) {
			int len = newPhoneGoods.size();
			for (int i = 0; i < len; i++) {
				ConfirmOrderGoods temp = new ConfirmOrderGoods();
				temp.id = newPhoneGoods.get(i).id;
				temp.number = String.valueOf(newPhoneGoods.get(i).number);
				goods.add(temp);
			}
		}
		if (oldPhoneGoods != null) {
			int len = oldPhoneGoods.size();
			for (int i = 0; i < len; i++) {
				ConfirmOrderGoods temp = new ConfirmOrderGoods();
				temp.id = oldPhoneGoods.get(i).id;
				temp.number = String.valueOf(oldPhoneGoods.get(i).number);
				goods.add(temp);
			}
		}
		return JSON.toJSONString(goods);
	}

	/**
	 * 初始化数据
	 */
	final void refreshViews() {
		// Lays out the whole screen from confirmModel.data; it recomputes visibility each time, so
		// it is safe to run again after an address change.
		scrollView.setVisibility(View.VISIBLE);
		newPhoneList = confirmModel.data.newPhone;
		newPhoneAdapter.setList(newPhoneList);
		newPhoneAdapter.notifyDataSetChanged();

		oldPhoneList = confirmModel.data.oldPhone;
		oldPhoneAdapter.setList(oldPhoneList);
		oldPhoneAdapter.notifyDataSetChanged();

		// With no new phones, the invoice, pay-type and separator views are hidden along with the
		// new-phone section.
		if (newPhoneList == null || newPhoneList.size() == 0) {
			layoutNewPhone.setVisibility(View.GONE);
			layoutInvoice.setVisibility(View.GONE);
			layoutPayType.setVisibility(View.GONE);
			separator1.setVisibility(View.GONE);
			separator2.setVisibility(View.GONE);
		} else {
			newPhoneAdapter.setList(newPhoneList);
			newPhoneAdapter.notifyDataSetChanged();
		}
		if (oldPhoneList == null || oldPhoneList.size() == 0) {
			layoutOldPhone.setVisibility(View.GONE);
		} else {
			oldPhoneAdapter.setList(oldPhoneList);
			oldPhoneAdapter.notifyDataSetChanged();
		}

		// The server's address replaces the local one only when it has an id;
		// confirmModel.data.address itself must be non-null here.
		if (!StringUtils.isEmpty(confirmModel.data.address.addressId)) {
			address = confirmModel.data.address;
		}
		if (address == null || StringUtils.isEmpty(address.addressId)) {
			layoutAddAddress.setVisibility(View.VISIBLE);
			layoutAddress.setVisibility(View.GONE);
		} else {
			layoutAddAddress.setVisibility(View.GONE);
			layoutAddress.setVisibility(View.VISIBLE);
			tvName.setText("收货人：" + address.consignee);
			tvPhoneNumber.setText(address.addressMobile);
			tvAddress.setText(address.province + address.city + address.district
					+ address.address);
			// An isDelivery of 0 hides the second pay option and shows the delivery cost row; the
			// waybill field appears only when there are old phones.
			if (address.isDelivery == 0) {
				payType2Button.setVisibility(View.GONE);
				tvVisitTip.setVisibility(View.VISIBLE);
				if (oldPhoneList == null || oldPhoneList.size() == 0) {
					waybillLayout.setVisibility(View.GONE);
				} else {
					waybillLayout.setVisibility(View.VISIBLE);
				}
				layoutDeliveryCost.setVisibility(View.VISIBLE);
				// Taken together, the tip is shown when there are no new phones or when there are
				// old phones, and is hidden only for new phones with no old phones.
				if (newPhoneList == null || newPhoneList.size() == 0) {
					tvVisitTip.setVisibility(View.VISIBLE);
					tvVisitTip
							.setText("由于您选择的地址不在上门服务范围内，在示例商城收到您的旧机并评估完成后，我们会将旧机折现价格打款到您指定的账户。");
				} else {
					if (oldPhoneList == null || oldPhoneList.size() == 0) {
						tvVisitTip.setVisibility(View.GONE);
					} else {
						tvVisitTip.setVisibility(View.VISIBLE);
						tvVisitTip
								.setText("由于您选择的地址不在上门服务范围内，在示例商城收到您的旧机并评估完成后，我们会将旧机折现价格打款到您指定的账户。");
					}
				}
			} else {
				payType2Button.setVisibility(View.VISIBLE);
				tvVisitTip.setVisibility(View.GONE);
				waybillLayout.setVisibility(View.GONE);
				layoutDeliveryCost.setVisibility(View.GONE);
			}
		}
		// Builds "¥ " in text 6 px smaller, appends the formatted fee, then reformats the whole
		// string; an empty fee hides the cost row even if the branch above showed it.
		if (!StringUtils.isEmpty(confirmModel.data.fee)) {
			tvDeliveryCost.setText(TextSpanUtil.createSizedSpan("¥ ",
					(int) (tvDeliveryCost.getTextSize() - 6)));
			tvDeliveryCost.append(StringUtils.formatPrice(confirmModel.data.fee));
			tvDeliveryCost.setText(TextSpanUtil.formatPriceText(tvDeliveryCost.getText()
					.toString()));
		} else {
			layoutDeliveryCost.setVisibility(View.GONE);
		}

		// The comparison is case-insensitive. A coupon is dropped when the total minus the
		// discount falls below minOrderAmount: total 100, discount 20 and minimum 90 give -10, so
		// the coupon is cleared; a minOrderAmount of 0 skips the check.
		if ("YES".equalsIgnoreCase(confirmModel.data.showCoupon)) {
			layoutSelectCoupon.setVisibility(View.VISIBLE);
			if (minOrderAmount != 0
					&& confirmModel.data.total - couponDiscount - minOrderAmount < 0) {// 如果选择的金额不能再用优惠券
				couponCode = "";
				couponDiscount = 0;
				tvNotUse.setVisibility(View.GONE);
				tvUse.setText("使用优惠券");
				couponCode = "";
				couponDiscount = 0;
				tvUse.setTextColor(getResources().getColor(
						R.color.mian_black));
				tvUse.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				priceText.setText(TextSpanUtil.createSizedSpan("  ¥ ",
						(int) (priceText.getTextSize() - 6)));
				priceText.append(StringUtils.formatPrice(Math.abs(confirmModel.data.total)));
			}

		} else {
			// Coupons are not offered for this order, so any selected coupon is cleared.
			layoutSelectCoupon.setVisibility(View.GONE);
			couponCode = "";
			couponDiscount = 0;
			tvNotUse.setVisibility(View.GONE);
			tvUse.setText("使用优惠券");
			couponCode = "";
			couponDiscount = 0;
			tvUse.setTextColor(getResources().getColor(R.color.mian_black));
			tvUse.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			priceText.setText(TextSpanUtil.createSizedSpan("  ¥ ",
					(int) (priceText.getTextSize() - 6)));
			priceText.append(StringUtils.formatPrice(Math.abs(confirmModel.data.total)));
		}
		// The price is always redrawn here, after the branches above, from total minus
		// couponDiscount. Math.abs shows the magnitude, so a total of -300 (money owed to the
		// user) displays as 300.
		priceText.setText(TextSpanUtil.createSizedSpan("  ¥ ",
				(int) (priceText.getTextSize() - 6)));
		priceText
				.append(StringUtils.formatPrice(Math.abs(confirmModel.data.total - couponDiscount)));

		// A total at or below zero is styled blue as money to be received; a positive total is
		// styled orange as money to be paid.
		if (confirmModel.data.total <= 0) {
			confirmButton.setBackgroundResource(R.drawable.shape_blue_bg);
			priceText.setTextColor(getResources().getColor(R.color.bule_color));
			priceTip.setText("订单收款");
		} else {
			confirmButton.setBackgroundResource(R.drawable.shape_button_bg);
			priceText.setTextColor(getResources()
					.getColor(R.color.color_ff7c19));
			priceTip.setText("订单付款");
		}
		// For a negative total only the second option remains; check() fires onCheckedChanged,
		// which sets paymentType to 0.
		if (confirmModel.data.total < 0) {
			payType2Button.setVisibility(View.VISIBLE);
			payType1Button.setVisibility(View.GONE);
			payTypeGroup.check(R.id.radio_button_pay_type2);
			payType2Button.setText("暂无需付款");
		} else {
			payType1Button.setVisibility(View.VISIBLE);
			payTypeGroup.check(R.id.radio_button_pay_type1);
			payType2Button.setText("货到付款");
		}

		// The first new phone with isMatch 1 hides the first option and relabels the second.
		// paymentType is set to 1 after check() because check() has just set it to 0 through
		// onCheckedChanged.
		if (newPhoneList != null) {
			int len = newPhoneList.size();
			for (int i = 0; i < len; i++) {
				if (newPhoneList.get(i).isMatch == 1) {
					payType1Button.setVisibility(View.GONE);
					payTypeGroup.check(R.id.radio_button_pay_type2);
					payType2Button.setText("在线付款");
					paymentType = 1;
					break;
				}
			}
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled picker keeps the current address, coupon and display.
		if (resultCode != RESULT_OK)
			return;

		switch (requestCode) {
		case 0:
			address = (AddressModel.Address) data.getSerializableExtra("Address");
			// Requests confirmation again with the new address, so the fee, delivery rules and
			// totals are recalculated by the server.
			createRootLayout();
			break;
		case 1:
			// The price, code and minOrderAmount extras arrive as strings; parseDouble throws on a
			// missing or non-numeric value.
			couponDiscount = Double.parseDouble(data.getExtras().getString(
					"price"));
			couponCode = data.getExtras().getString("code");
			minOrderAmount = Double.parseDouble(data.getExtras().getString(
					"minOrderAmount"));
			tvNotUse.setVisibility(View.VISIBLE);
			tvUse.setText(StringUtils.formatPrice(couponDiscount) + "元购机优惠券");
			tvUse.setTextColor(getResources().getColor(R.color.red_color));
			tvUse.setCompoundDrawablesWithIntrinsicBounds(R.drawable.yhqlab, 0,
					0, 0);
			// Only the displayed price changes here; confirmModel.data.total keeps the pre-coupon
			// amount, which is what gets submitted.
			priceText.setText(TextSpanUtil.createSizedSpan("  ¥ ",
					(int) (priceText.getTextSize() - 6)));
			priceText.append(StringUtils.formatPrice(Math.abs(confirmModel.data.total
					- couponDiscount)));
			break;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Maps the first radio button to online payment (1) and the second to offline payment (0),
		// as documented on paymentType.
		switch (checkedId) {
		case R.id.radio_button_pay_type1:
			paymentType = 1;
			break;
		case R.id.radio_button_pay_type2:
			paymentType = 0;
			break;
		}
	}

	@Override
	public void onClick(View v) {
		Bundle bundle;
		// The address card and the add-address prompt share one case and open the same picker.
		switch (v.getId()) {
		case R.id.layout_address:
		case R.id.layout_add_address:
			openActivityForResult(MyAddressActivity.class,null, 0);
			break;
		case R.id.btn_pay:
			submitOrder();
			break;
		case R.id.layout_select_coupon:
			bundle = new Bundle();
			// The coupon picker receives the pre-coupon total and the type "order".
			bundle.putDouble("price", confirmModel.data.total);
			bundle.putString("type", "order");
			openActivityForResult(CouponTabActivity.class, bundle, 1);
			break;
		case R.id.tv_not_use:
			// Clears the coupon and redraws the full total; minOrderAmount keeps its last value.
			tvNotUse.setVisibility(View.GONE);
			tvUse.setText("使用优惠券");
			couponCode = "";
			couponDiscount = 0;
			tvUse.setTextColor(getResources().getColor(R.color.mian_black));
			tvUse.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			priceText.setText(TextSpanUtil.createSizedSpan("  ¥ ",
					(int) (priceText.getTextSize() - 6)));
			priceText.append(StringUtils.formatPrice(Math.abs(confirmModel.data.total)));
			break;
		}
	}

}
