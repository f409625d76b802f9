/*
 * Second registration step: it takes the phone number passed in by the previous screen and
 * collects a password, its confirmation and an optional invite code. These are checked locally and
 * then posted to the "register" API. onCreate reads the intent extras and only then builds the
 * views, so initViews, and through it createRootLayout, must run before a tap can reach onClick
 * and submitRegister. The loading dialog is shown just before the request is queued, and both the
 * response listener and the error listener get a reference to this activity.
 */
package com.evsarex.cleint.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.evsarex.cleint.R;
import com.evsarex.cleint.model.BaseModel;
import com.evsarex.cleint.model.UserModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.view.LoadingDialog;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 注册
 */
public class RegisterTwoActivity extends BaseActivity implements
		View.OnClickListener {
	private EditText passwordEdit;// 密码的输入框
	private EditText twoPasswordEdit;// 确认密码的输入框
	private EditText inviteEdit;// 邀请码输入框
	private TextView titleView;// 手机号码的标题
	private Button submitButton;// 提交
	/**
	 * Filled from the "Tab" int extra; getInt gives 0 when the key is absent.
	 */
	int tab;
	int tabSelected;
	/**
	 * Kept from the launching intent; when it is null, no views are set up and the submit button
	 * gets no click listener.
	 */
	Bundle extras;
	private String phone;//手机号码
	LoadingDialog loadingDialog;//正在加载提示框
	UserModel.User user;
	String startActivityName;// 注册成功后跳转指定的页面
	/**
	 * 网络请求
	 * @param context
	 */
	void postAppRegister(Context context) {
		// Builds a separate "app_register" request carrying the channel id and the current user id
		// read from UserInfoStore.
		RequestQueue requestQueue = RequestManager.getRequestQueue();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("cid", UserInfoStore.getCid(context));// 注册渠道ID
		params.put("user_id", UserInfoStore.getUid(context));// 当前用户ID
		ApiRequest request = new ApiRequest("app_register", params, BaseModel.class,
				new RegisterTwoBaseResponseListener(this),
				new RegisterTwoEmptyErrorListener(this));
		requestQueue.add(request);
	}

	/**
	 * 初始化布局控件按钮
	 */
	private void initViews() {
		setTitleText("注册");
		setRightButtonVisible(false);//关闭右面按钮
		//密码输入框
		passwordEdit = (EditText) findViewById(R.id.edt_password);
		//确认密码输入框
		twoPasswordEdit = (EditText) findViewById(R.id.edt_two_password);
		//邀请码输入框
		inviteEdit = (EditText) findViewById(R.id.edt_register_invite);
		//手机号码
		titleView = (TextView) findViewById(R.id.tv_registertwo_title);
		//提交按钮
		submitButton = (Button) findViewById(R.id.btn_register_submit);
		// The title keeps its layout text when the "Phone" extra was missing.
		if (phone != null) {
			titleView.setText(phone);// 手机号不为空时，显示手机号
		}
		createRootLayout();
	}

	/**
	 * 设置按钮监听
	 */
	public void createRootLayout() {
		submitButton.setOnClickListener(this);//点击提交按钮监听
	}

	/**
	 * 注册提交读密码
	 */
	public void submitRegister() {
		String password = passwordEdit.getText().toString();
		String twoPassword = twoPasswordEdit.getText().toString();
		String invite = inviteEdit.getText().toString();
		if (TextUtils.isEmpty(password)) {
			ToastUtil.show(this, "请输入密码");
			return;
		}
		// Bounds are inclusive: "abc12" (5 characters) is rejected, "abc123" (6) and any
		// 12-character password pass, and 13 characters fail.
		if ((password.length() < 6) || (password.length() > 12)) {
			ToastUtil.show(this, "密码长度在6~12位");
			return;
		}
		if (TextUtils.isEmpty(twoPassword)) {
			ToastUtil.show(this, "请输入确认密码");
			return;
		}
		if ((twoPassword.length() < 6) || (twoPassword.length() > 12)) {
			ToastUtil.show(this, "密码长度在6~12位");
			return;
		}
		// Checked after both length checks, so a length message appears before a mismatch message.
		if (!(password.equals(twoPassword))) {
			ToastUtil.show(this, "密码和确认密码不一致");
			return;
		}
		// The invite code is optional: an empty code passes and exactly 6 characters pass, while
		// "12345" or "1234567" are rejected.
		if ((invite.length() != 0) && (invite.length() != 6)) {
			ToastUtil.show(this, "邀请码长度应为6位");
			return;
		}
		// Created only after every check has passed, so a rejected form never shows the loading
		// dialog.
		loadingDialog=new LoadingDialog(activity);
		loadingDialog.show();//显示正在加载提示框
		// 注册提交合法性检查完成，可以提交了
		// 开始网络请求
		HashMap<String, String> params = new HashMap<String, String>();
		// Comes from the "Phone" extra and is null if that key was absent.
		params.put("phone", phone);
		params.put("password", passwordEdit.getText().toString());
		params.put("password_again", twoPasswordEdit.getText().toString());
		params.put("invite_code", inviteEdit.getText().toString());
		RequestQueue requestQueue = RequestManager.getRequestQueue();
		// 注册接口
		ApiRequest request = new ApiRequest(Method.POST,
				"register", params,UserModel.class,
				new RegisterTwoLoginResponseListener(this),
				new RegisterTwoErrorListener(this));
		requestQueue.add(request);// 将请求加入全局队列中
	}

	/**
	 * 按钮点击监听
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_register_submit:
			submitRegister();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_two);
		extras = getIntent().getExtras();
		if (extras != null) {
			tabSelected = extras.getInt("tabSelected");
			// Keys are case-sensitive: "Phone" and "Tab" are capitalised while "tabSelected" and
			// "start_activity" are not.
			phone = extras.getString("Phone");
			startActivityName = extras.getString("start_activity");
			tab = extras.getInt("Tab");
			initViews();
		}
	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}
}
