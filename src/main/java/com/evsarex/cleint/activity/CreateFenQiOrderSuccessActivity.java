/*
 * Shows the result of a successfully created installment order, read from a serialized
 * CreateFenQiOrderSuccessModel in the "data" extra. Its description, order number and installment
 * method are shown on three lines, and the OK button gets a FenQiOrderListClickListener.
 */
package com.evsarex.cleint.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.model.CreateFenQiOrderSuccessModel;

public class CreateFenQiOrderSuccessActivity extends BaseActivity {
	private CreateFenQiOrderSuccessModel orderModel;
	private TextView resultText;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_fen_qi_order_success);
		setTitleText("分期成功");
		// The cast and the field reads that follow assume the extra is present and its data field
		// is set.
		orderModel = (CreateFenQiOrderSuccessModel) getIntent().getSerializableExtra("data");

		resultText = (TextView) findViewById(R.id.text_view);
		resultText.setText(String.format("%s\n订单编号：%s\n分期方式：%s", orderModel.data.desc, orderModel.data.orderSn, orderModel.data.financing));
		findViewById(R.id.btn_ok).setOnClickListener(new FenQiOrderListClickListener(this));
	}

}
