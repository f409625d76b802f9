/*
 * Splash screen: onCreate resets the API base URL, initialises the push SDK and fades the logo in,
 * and WelcomeAnimationListener takes over when the fade ends. enterHome opens HomeTabActivity when
 * no token is stored; otherwise it connects to RongIM with the token and lets RongConnectListener
 * continue. login and register post the phone and password from the launch intent, and their
 * listeners handle the results. The radio-group callback rewrites the static ServerConfig base
 * URLs, and the activity stays registered with HuanXinApplication while it is alive.
 */
package com.evsarex.cleint.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.android.volley.Request.Method;
import com.evsarex.cleint.HuanXinApplication;
import com.evsarex.cleint.R;
import com.evsarex.cleint.model.UserModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.network.ServerConfig;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.util.FileUtil;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.view.LoadingDialog;
import com.igexin.sdk.PushManager;

import io.rong.imkit.RongIM;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class WelcomeActivity extends Activity implements
		android.widget.RadioGroup.OnCheckedChangeListener {
	UserModel.User user;
	/**
	 * Both values come from the launch intent extras and are null when the caller did not supply
	 * them.
	 */
	String mobilePhone;
	String password;
	Dialog progressDialog;

	/**
	 * An empty or missing token sends the user straight to the home tabs. With a token, navigation
	 * is left to RongConnectListener once the connection attempt reports back.
	 */
	final void enterHome() {
		if (StringUtils.isEmpty(UserInfoStore.getToken(this))) {// 存放用户登录信息的sp为空,跳转主界面
			Intent it = new Intent(this, HomeTabActivity.class);
			startActivity(it);
		} else {

			RongIM.connect(UserInfoStore.getToken(this), new RongConnectListener(this));// 融云连接
		}
	}

	/**
	 * The presence of a file named lock serves as the marker. The first call writes it and returns
	 * true, and later calls find it and return false. An IOException is printed and false is
	 * returned.
	 */
	public boolean markFirstLaunch() {
		boolean returnFirst = false;
		try {
			if (!FileUtil.exists(this, "lock")) {
				FileUtil.write(this, "lock", "isFrist".getBytes());
				returnFirst = true;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return returnFirst;
	}

	/**
	 * Creates a new loading dialog without closing an earlier one. It posts the name and password
	 * to the login endpoint, with separate success and error listeners.
	 */
	public void login() {// 登陆
		progressDialog = new LoadingDialog(this);
		progressDialog.show();
		Map<String, String> params = new HashMap<String, String>();
		params.put("name", mobilePhone);
		params.put("password", password);
		ApiRequest<UserModel> request = new ApiRequest<UserModel>(Method.POST,
				"login", params, UserModel.class,
				new WelcomeUserSuccessListener(this), new WelcomeErrorListener(
						this));
		RequestManager.getRequestQueue().add(request);
	}

	/**
	 * Closes any dialog that is still showing before creating a new one. The same password fills
	 * both password fields, and the invite code is sent empty.
	 */
	public void register() {// 注册
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		progressDialog = new LoadingDialog(this);
		progressDialog.show();
		Map<String, String> params = new HashMap<String, String>();
		params.put("phone", mobilePhone);
		params.put("password", password);
		params.put("password_again", password);
		params.put("invite_code", "");
		ApiRequest<UserModel> Register = new ApiRequest<UserModel>(
				Method.POST, "register", params,
				UserModel.class, new LoginSuccessListener(this),new LoginErrorListener3(this));
		RequestManager.getRequestQueue().add(Register);
	}

	/**
	 * Writes process-wide static fields, so every request built afterwards uses the chosen base
	 * URLs. An id that matches no case changes nothing.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.radio_button1:// 正式
			ServerConfig.DEFAULT_API_URL = "http://api.shop.example/index.php?";
			ServerConfig.DEFAULT_API_URL_HTTPS = "https://api.shop.example/index.php?";
			break;
		case R.id.radio_button2:// 测试
			ServerConfig.DEFAULT_API_URL = "http://192.168.0.184?XDEBUG_SESSION_START=phpstorm";
			ServerConfig.DEFAULT_API_URL_HTTPS = "http://192.168.0.184?XDEBUG_SESSION_START=phpstorm";
			break;
		case R.id.radio_button3:
			ServerConfig.DEFAULT_API_URL = "http://192.168.0.114/?XDEBUG_SESSION_START=phpstorm";
			ServerConfig.DEFAULT_API_URL_HTTPS = "http://192.168.0.114/?XDEBUG_SESSION_START=phpstorm";
			break;
		case R.id.radio_button4:
			ServerConfig.DEFAULT_API_URL = "http://192.168.0.230?XDEBUG_SESSION_START=phpstorm";
			ServerConfig.DEFAULT_API_URL_HTTPS = "https://192.168.0.230?XDEBUG_SESSION_START=phpstorm";
			break;
		case R.id.radio_button5://测试2
			ServerConfig.DEFAULT_API_URL = "http://192.168.0.230:88?XDEBUG_SESSION_START=phpstorm";
			ServerConfig.DEFAULT_API_URL_HTTPS = "http://192.168.0.230:88?XDEBUG_SESSION_START=phpstorm";
			break;
		case R.id.radio_button6://测试新的第2套
			ServerConfig.DEFAULT_API_URL = "http://203.0.113.68:81?";
			ServerConfig.DEFAULT_API_URL_HTTPS = "http://203.0.113.68:81?";
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_welcome);
		HuanXinApplication.getInstance().addActivity(this);

		Intent intent = getIntent();
		mobilePhone = intent.getStringExtra("mobilePhone");
		password = intent.getStringExtra("password");
		// Resets the base URL each time the screen is created, so a choice made on an earlier
		// visit does not carry over.
		ServerConfig.DEFAULT_API_URL = "http://api.shop.example/index.php?";

		PushManager.getInstance().initialize(this.getApplicationContext());// 个推
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.logo_bg);

		// Fades the logo from alpha 0.1 to 1.0 over 1000 ms; what follows the splash is decided by
		// WelcomeAnimationListener.
		AlphaAnimation start = new AlphaAnimation(0.1f, 1.0f);// 渐显动画
		start.setDuration(1000);
		linearLayout.startAnimation(start);
		start.setAnimationListener(new WelcomeAnimationListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes this activity from the application's list, matching the addActivity call in
		// onCreate.
		HuanXinApplication.getInstance().removeActivity(this);
	}
}
