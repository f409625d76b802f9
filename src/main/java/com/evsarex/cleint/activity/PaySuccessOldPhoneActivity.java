/*
 * Shows the success message after an old-phone application; the text is the "success" extra from
 * the intent, and confirming opens the order list and closes this screen.
 */
package com.evsarex.cleint.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.evsarex.cleint.R;

/*
 * 申请成功后界面
 */
public class PaySuccessOldPhoneActivity extends BaseActivity implements OnClickListener {
	
		private Button confirmButton;
		private void createRootLayout(){
			setTitleText("收银台");
			// The message comes from whoever starts this screen, and a null bundle from getExtras
			// would throw here.
			String successText=getIntent().getExtras().getString("success");
			TextView tipsText=(TextView)findViewById(R.id.tv_success_tip);
			tipsText.setText(successText);
			confirmButton=(Button)findViewById(R.id.btn_ok);
			confirmButton.setOnClickListener(this);
		}
		@Override
		public void onClick(View v) {
			openActivity(MyOrderActivity.class);
			// Finishing removes this screen, so pressing back from the order list does not return
			// to it.
			finish();
		}
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_pay_success_old_phone);
			createRootLayout();
		}

}
