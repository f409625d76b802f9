/*
 * Confirmation screen for a cash-on-delivery order. It shows the order sn and price from intent
 * extras and opens MyOrderActivity when the OK button is tapped.
 */
package com.evsarex.cleint.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.util.StringUtils;

public class CashOnDeliverySuccessActivity extends BaseActivity implements View.OnClickListener {

	private Button submitButton;

	private void createRootLayout() {

		this.setTitleText("收银台");

		final TextView orderNumberText = (TextView) findViewById(R.id.tv_order_number);

		final TextView priceText = (TextView) findViewById(R.id.tv_order_price);

		this.getIntent().getStringExtra("orderNumber");
		final String orderSn = this.getIntent().getStringExtra("orderSn");
		final double price = this.getIntent().getDoubleExtra("orderPrice", 0);

		// Appended to the label's existing layout text rather than replacing it.
		orderNumberText.append(orderSn);
		// Math.abs drops a minus sign, so -12.5 is formatted like 12.5. A missing orderPrice reads
		// as 0.
		priceText.setText("¥" + StringUtils.formatPrice(Math.abs(price)));

		this.submitButton = (Button) this.findViewById(R.id.btn_ok);
		this.submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		this.openActivity(MyOrderActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_cash_on_delivery);
		createRootLayout();
	}
}
