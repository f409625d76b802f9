/*
 * Confirms a submitted home-service booking. onCreate reads TitleTip and OrderNo from the intent
 * extras, and createRootLayout shows the order number with a message chosen by TitleTip. The OK
 * button then opens MyDoorServiceActivity with a matching Type.
 */
package com.evsarex.cleint.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evsarex.cleint.R;

public class ServiceSuccessActivity extends BaseActivity implements View.OnClickListener {
	private Bundle extras; // 用于接收值
	private int titleTip;
	private Button okButton;
	private TextView contentText, snText;
	private String orderNo;

	private void createRootLayout() {
		setTitleText("预约成功");
		snText = (TextView) findViewById(R.id.tv_success_sn);
		contentText = (TextView) findViewById(R.id.tv_success_content);
		okButton = (Button) findViewById(R.id.btn_ok);
		okButton.setOnClickListener(this);
		// TitleTip 1, 2 and 3 pick the data-clearing, screen-film and repair texts; any other
		// value keeps the layout's own text.
		switch (titleTip) {
		case 1:
			contentText.setText("您的预约的上门清除数据服务已经提交成功，我们会尽快与您取得联系并上门办理，若有疑问请拨打4000-000-000。");
			break;
		case 2:
			contentText.setText("您的预约的上门贴膜服务已经提交成功，我们会尽快与您取得联系并上门办理，若有疑问请拨打4000-000-000。 ");
			break;
		case 3:
			contentText.setText("您的预约的上门维修服务已经提交成功，我们会尽快与您取得联系并上门办理，若有疑问请拨打4000-000-000。");
			break;
		}
		snText.setText("订单编号:" + orderNo);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_ok:
			Bundle bundle = new Bundle();
			// Type is TitleTip minus one, so TitleTip 2 sends Type 1; any other TitleTip sends a
			// bundle with no Type.
			if (titleTip == 1) {
				bundle.putInt("Type", 0);
			}
			if (titleTip == 2) {
				bundle.putInt("Type", 1);
			}
			if (titleTip == 3) {
				bundle.putInt("Type", 2);
			}
			openActivity(MyDoorServiceActivity.class, bundle);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_success);
		// Extras are read without a null check, so the launching intent must carry them.
		extras = getIntent().getExtras();
		titleTip = extras.getInt("TitleTip");
		orderNo = extras.getString("OrderNo");
		createRootLayout();
	}

}
