/*
 * Shows the amount paid after a successful checkout; the amount is the "price" string extra set by
 * PayNewPhoneActivity, and the confirm button opens the order list.
 */
package com.evsarex.cleint.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.evsarex.cleint.R;

public class PaySuccessNewPhoneActivity extends BaseActivity implements OnClickListener {
	
		private Button confirmButton;
		private TextView priceText;
		private void createRootLayout(){
			setTitleText("收银台");
			priceText=(TextView)findViewById(R.id.tv_price);
			// getExtras() must be non-null, which holds when the screen is opened from
			// PayNewPhoneActivity.
			priceText.setText("支付成功，支付金额：¥"+getIntent().getExtras().getString("price"));
			confirmButton=(Button)findViewById(R.id.btn_ok);
			confirmButton.setOnClickListener(this);
		}
		@Override
		public void onClick(View v) {
			// This screen does not finish, so pressing back from the order list returns here.
			openActivity(MyOrderActivity.class);
		}
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_pay_success_new_phone);
			createRootLayout();
		}
}
