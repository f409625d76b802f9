package com.evsarex.cleint.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.model.SendSmsModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.view.LoadingDialog;

import java.util.HashMap;

/**
 * 找回密码第一步：手机号和短信验证码，通过后进入FindPassWordTwoActivity设置新密码。
 */
public class FindPassWordActivity extends BaseActivity implements View.OnClickListener {
	private EditText phoneEdit;// 手机号输入框
	private EditText codeEdit;// 验证码输入框
	private TextView sendCodeView;// 发送验证码按钮
	private Bundle extras;
	LoadingDialog loadingDialog;
	CountDownTimer countDownTimer;
	SendSmsModel.SendSms smsData;
	String smsCode;// 服务器端发送的验证码

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_findpassword);
		setTitleText("找回密码");
		setRightButtonVisible(false);
		extras = getIntent().getExtras();
		if (extras == null) {
			extras = new Bundle();
		}
		phoneEdit = (EditText) findViewById(R.id.edt_find_phone);
		codeEdit = (EditText) findViewById(R.id.edt_find_send_code);
		sendCodeView = (TextView) findViewById(R.id.tv_find_send_code);
		sendCodeView.setOnClickListener(this);
		((Button) findViewById(R.id.btn_find_next)).setOnClickListener(this);
		countDownTimer = new CountDownTimer(60000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				sendCodeView.setText(millisUntilFinished / 1000 + "秒");
				sendCodeView.setClickable(false);
			}

			@Override
			public void onFinish() {
				sendCodeView.setText("重发");
				sendCodeView.setClickable(true);
			}
		};
	}

	@Override
	public void onClick(View v) {
		String phone = phoneEdit.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.show(this, "请输入手机号");
			return;
		}
		if (!StringUtils.isMobileNumber(phone)) {
			ToastUtil.show(this, "请输入正确的手机号码");
			return;
		}
		switch (v.getId()) {
		case R.id.tv_find_send_code:
			loadingDialog = new LoadingDialog(activity);
			loadingDialog.show();
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("phone", phone);
			params.put("type", String.valueOf(1));
			RequestManager.getRequestQueue().add(new ApiRequest<SendSmsModel>(1, "send_sms", params,
					SendSmsModel.class, new SendSmsResponseListener(this), new SendSmsErrorListener(this)));
			break;
		case R.id.btn_find_next:
			String code = codeEdit.getText().toString();
			if (TextUtils.isEmpty(code)) {
				ToastUtil.show(this, "请输入验证码");
			} else if (!code.equals(smsCode)) {
				ToastUtil.show(this, "验证码不正确");
			} else {
				extras.putString("Phone", phone);
				openActivity(FindPassWordTwoActivity.class, extras);
				finish();
			}
			break;
		}
	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}
}
