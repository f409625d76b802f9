/*
 * Shows the checkout screen for selling an old phone, where the user picks a bank card to be paid
 * to before confirming. createRootLayout shows the order number and the absolute price from the
 * intent. Tapping either bank row opens MyBancardManageActivity for a result, and onActivityResult
 * shows the returned card and turns the confirm button on or off to match. Confirming posts the
 * user, the order and the card id to "order_card", and the listeners given this activity handle
 * the PayOldPhoneSuccessModel response. Pressing back shows a prompt explaining that skipping card
 * binding delays payment.
 */
package com.evsarex.cleint.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.evsarex.cleint.R;
import com.evsarex.cleint.model.BancardManageModel.BancardManage;
import com.evsarex.cleint.model.PayOldPhoneSuccessModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.view.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class PayOldPhoneActivity extends BaseActivity implements OnClickListener {
	
		private TextView orderNumberText;
		private TextView priceText;
		private LinearLayout addBankLayout;
		private RelativeLayout bankLayout;
		private TextView bankNameText;
		private TextView bankNumberText;
		private TextView personNameText;
		private Button confirmButton;
		private String orderNumber;
		private double price;
		LoadingDialog loadingDialog;
		private String orderSn;
		/**
		 * Set only by onActivityResult; submitOrder reads its cardId, so confirming needs a card
		 * to have been chosen.
		 */
		private BancardManage bancard;
		private void createRootLayout(){
			setTitleText("收银台");
			orderNumberText=(TextView)findViewById(R.id.tv_order_number);
			priceText=(TextView)findViewById(R.id.tv_order_price);
			addBankLayout=(LinearLayout)findViewById(R.id.layout_add_bank);
			bankLayout=(RelativeLayout)findViewById(R.id.layout_bank);
			bankNameText=(TextView)findViewById(R.id.tv_bank_name);
			bankNumberText=(TextView)findViewById(R.id.tv_bank_number);
			personNameText=(TextView)findViewById(R.id.tv_person_name);
			confirmButton=(Button)findViewById(R.id.btn_ok);
			orderNumber=getIntent().getStringExtra("orderNumber");
			orderSn=getIntent().getStringExtra("orderSn");
			price=getIntent().getDoubleExtra("orderPrice", 0);
			orderNumberText.append(orderSn);
			// The price is shown without its sign, while the value kept in price is the one that
			// was passed in.
			priceText.setText("¥"+StringUtils.formatPrice(Math.abs(price)));
			addBankLayout.setOnClickListener(this);
			bankLayout.setOnClickListener(this);
			confirmButton.setOnClickListener(this);
		}
		/**
		 * 显示银行卡绑定提示框
		 */
		private void showUnbindDialog() {
			// Builds the prompt from the shared dialog layout: the left button, "bind later", goes
			// to the confirm listener, and the right button, "continue", goes to the dismiss
			// listener, each given this activity and the dialog.
			View layout=LayoutInflater.from(activity).inflate(R.layout.dialog, null);
			AlertDialog dialog=ToastUtil.showDialog(activity, layout);
			TextView title=(TextView)layout.findViewById(R.id.tv_dialog_title);
			TextView detail=(TextView)layout.findViewById(R.id.tv_dialog);
			TextView okButton=(TextView)layout.findViewById(R.id.ok);
			TextView cancelButton=(TextView)layout.findViewById(R.id.canle);
			title.setVisibility(View.VISIBLE);
			title.setText("银行绑定");
			detail.setText("不绑定银行卡会延后我们的付款时间");
			detail.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
			okButton.setText("稍后绑定");
			cancelButton.setText("继续");
			okButton.setOnClickListener(new PayOldPhoneConfirmListener(this,dialog));
			cancelButton.setOnClickListener(new PayOldPhoneDismissListener(this,dialog));
		}
		  /** 
		 * 提交订单 
		 */  
		private void submitOrder() { 
			// A POST request, unlike the payment request on the new-phone checkout.
			loadingDialog = new LoadingDialog(activity);  
		    loadingDialog.show();  
		    RequestQueue requestQueue = RequestManager.getRequestQueue();
		    Map<String,String> paramsMap = new HashMap<String,String>(); 
		    paramsMap.put("user_id", UserInfoStore.getUid(activity)); 
		    paramsMap.put("order_id",this.orderNumber);
		    // This throws if no card was ever returned, which is why the confirm button is enabled
		    // only after a card arrives.
		    paramsMap.put("card_id",this.bancard.cardId);
		    ApiRequest payRequest = new ApiRequest(Request.Method.POST,	"order_card", paramsMap, PayOldPhoneSuccessModel.class, new PayOldPhoneSuccessListener(this), new PayOldPhoneErrorListener(this));  
		    requestQueue.add(payRequest); 
		}
		  
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			// Any other result code, such as a cancelled picker, leaves the current card and
			// button state untouched.
			if(resultCode==RESULT_OK){
				bancard=(BancardManage)data.getExtras().getSerializable("BancardManage");
				if (bancard!=null) {
					bankLayout.setVisibility(View.VISIBLE);
					addBankLayout.setVisibility(View.GONE);
					bankNameText.setText(bancard.bankName);
					// Shows only the last four digits: for a 16-digit number, substring(12) keeps
					// characters 12 to 15; a number shorter than four characters would throw.
					bankNumberText.setText("尾号"+bancard.cardNumber.substring(bancard.cardNumber.length()-4));
					personNameText.setText(bancard.accountName);
					confirmButton.setEnabled(true);
					confirmButton.setTextColor(activity.getResources().getColor(R.color.white));
					confirmButton.setBackgroundResource(R.drawable.shape_button_bg);
				}
				else {
					bankLayout.setVisibility(View.GONE);
					addBankLayout.setVisibility(View.VISIBLE);
					// Disabled without restyling, so the button keeps whatever colors it had
					// before.
					confirmButton.setEnabled(false);
				}
			}
		}


		@Override
		public void onLeftBtnClick() {
			// Back does not leave at once; the prompt's listeners decide whether to leave.
			showUnbindDialog();
		}


		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.layout_add_bank:
			case R.id.layout_bank:
				// Adding a card and changing the shown card both open the same card manager with
				// request code 0, and onActivityResult does not check the code.
				openActivityForResult(MyBancardManageActivity.class,null,0);
				break;
			case R.id.btn_ok:
				submitOrder();
				break;
			default:
				break;
			}
		}


		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_pay_old_phone);
			createRootLayout();
		}
}
