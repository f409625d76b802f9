/*
 * Shows the confirmation after a balance claim; the confirm button is the only view given this
 * listener, and tapping it opens the order list and closes this screen.
 */
package com.evsarex.cleint.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.evsarex.cleint.R;

public class PaySuccessActivity extends BaseActivity implements OnClickListener {
	private Button confirmButton;
	private void createRootLayout(){
		setTitleText("申领余额");
		confirmButton=(Button)findViewById(R.id.btn_ok);
		confirmButton.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		// Finishing keeps this screen out of the back stack once the order list is open.
		openActivity(MyOrderActivity.class);
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_success);
		createRootLayout();
	}

}
