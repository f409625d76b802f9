/*
 * Shows the checkout screen for paying an order: it shows the order number and price from the
 * intent and lets the user choose one of two payment methods. The confirm button sends the order,
 * price, type, chosen method and order type to the "onlinepaypars" endpoint, and the response is
 * parsed as AlipayModel and handled by the listeners given this activity. The result of the
 * payment comes back in onActivityResult through the "pay_result" extra. On success this screen
 * opens PaySuccessNewPhoneActivity and finishes; on failure or cancel it shows a dialog and stays
 * open.
 */
package com.evsarex.cleint.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.evsarex.cleint.R;
import com.evsarex.cleint.model.AlipayModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.view.ConfirmDialog;
import com.evsarex.cleint.view.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class PayNewPhoneActivity extends BaseActivity implements
		OnClickListener {
		private TextView orderNumberText;
		private TextView priceText;
		private RelativeLayout payLayout1;
		private RelativeLayout payLayout2;
		private RadioButton radio1;
		private RadioButton radio2;
		private Button confirmButton;
		private String orderNumber;
		double price;
		private int type;
		private String orderSn;
		LoadingDialog loadingDialog;
		/**
		 * 0 is the method bound to layout_pay2 and check_box2, and 1 the method bound to
		 * layout_pay1 and check_box1, so method 0 is sent if the user never taps either.
		 */
		int payType=0;//所选支付方式
		private String resultMessage="";
		/**
		 * Read from the "order_type" extra, and sent as "order_type" with the payment request.
		 */
		private int orderType=0;
		/**
		 * Binds views and reads the extras; a missing price, type or order type reads as 0.
		 */
		private void createRootLayout(){
			setTitleText("收银台");
			orderNumberText=(TextView)findViewById(R.id.tv_order_number);
			priceText=(TextView)findViewById(R.id.tv_order_price);
			payLayout1=(RelativeLayout)findViewById(R.id.layout_pay1);
			payLayout2=(RelativeLayout)findViewById(R.id.layout_pay2);
			radio1=(RadioButton)findViewById(R.id.check_box1);
			radio2=(RadioButton)findViewById(R.id.check_box2);
			confirmButton=(Button)findViewById(R.id.btn_ok);
			orderNumber=getIntent().getStringExtra("orderNumber");
			orderSn=getIntent().getStringExtra("orderSn");
			price=getIntent().getDoubleExtra("orderPrice", 0);
			type=getIntent().getIntExtra("type", 0);
			orderType=getIntent().getIntExtra("order_type", 0);
			// The order number is appended to the label's existing text rather than replacing it.
			orderNumberText.append(orderSn);
			priceText.setText("¥"+StringUtils.formatPrice(price));
			radio1.setOnClickListener(this);
			radio2.setOnClickListener(this);
			payLayout1.setOnClickListener(this);
			payLayout2.setOnClickListener(this);
			confirmButton.setOnClickListener(this);
		}
		/**
		 * 提交订单
		 */
		private void submitPayment() {
			loadingDialog = new LoadingDialog(activity);
			loadingDialog.show();
			RequestQueue requestQueue = RequestManager.getRequestQueue();
			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put("order_id", orderNumber);
			// Numbers are sent as Java strings: a price of 25.5 becomes "25.5", and type 1 becomes
			// "1".
			paramsMap.put("price", this.price + "");
			paramsMap.put("type", this.type + "");
			paramsMap.put("pay_type",this.payType + "");
			paramsMap.put("order_type", String.valueOf(orderType));
			ApiRequest payRequest = new ApiRequest("onlinepaypars",paramsMap, AlipayModel.class, new PayNewPhoneSuccessListener(this), new PayNewPhoneErrorListener(this));
			requestQueue.add(payRequest);
		}

		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			// Only a non-null result intent is handled, and its extras must hold "pay_result", or
			// the comparisons below would throw.
			if(data != null){
				String payResult = data.getExtras().getString("pay_result");
				//支付成功跳转
				if (payResult.equalsIgnoreCase("success")) {
					resultMessage = "支付成功！";
					Intent intent=new Intent(activity,PaySuccessNewPhoneActivity.class);
					// The price is passed as a string, because the success screen reads it with
					// getString.
					intent.putExtra("price", this.price+"");
					activity.startActivity(intent);
					finish();
				}else {//支付未成功，弹出提示
					// A value other than "fail" or "cancel" leaves resultMessage as it was, which
					// is empty on the first result.
					if (payResult.equalsIgnoreCase("fail")) {
						resultMessage = "支付失败！";
					} else if (payResult.equalsIgnoreCase("cancel")) {
						resultMessage = "用户取消了支付";
					}
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("支付结果通知");
					builder.setMessage(resultMessage);
					builder.setInverseBackgroundForced(true);
					builder.setNegativeButton("确定", new PayNewPhoneDismissListener(this));
					builder.create().show();
				}
			}
		}
		@Override
		public void onLeftBtnClick() {
			// Leaving needs confirmation; the dialog's button listener is given this activity.
			ConfirmDialog dialog = new ConfirmDialog(activity);
			dialog.show();
			dialog.setTitle("确定退出支付？");
			dialog.setButtonClickListener(new PayNewPhoneDialogListener(this));
		}
		
		@Override
		public void onRightBtnClick() {
			super.onRightBtnClick();
			// Runs after the base class handling, and clears the shopping-cart loading flag for
			// this user.
			UserInfoStore.setLoadingShoppingCar(activity, false);
		}
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_ok:
				submitPayment();
				break;
			case R.id.layout_pay2:
			case R.id.check_box2:
				// Both the row and its radio button pick the same method, and the other button is
				// unchecked by hand so that only one is checked.
				payType=0;
				radio1.setChecked(false);
				radio2.setChecked(true);
				break;
			case R.id.layout_pay1:
			case R.id.check_box1:
				payType=1;
				radio1.setChecked(true);
				radio2.setChecked(false);
				break;
			default:
				break;
			}
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_pay_new_phone);
			createRootLayout();
		
		}
	
}
