package com.evsarex.cleint.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Request.Method;
import com.evsarex.cleint.R;
import com.evsarex.cleint.model.BaseModel;
import com.evsarex.cleint.model.UserModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.view.LoadingDialog;

import java.util.HashMap;

/**
 * 找回密码第二步：设置新密码，成功后登录。
 */
public class FindPassWordTwoActivity extends BaseActivity implements View.OnClickListener {
	private EditText passwordEdit;// 新密码
	private EditText twoPasswordEdit;// 确认新密码
	private String phone;// 手机号码
	int tabIndex;
	Bundle bundle;
	String targetClassName;// 登录后跳转指定的页面
	LoadingDialog loadingDialog;
	UserModel.User userData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_findpassword_two);
		setTitleText("找回密码");
		setRightButtonVisible(false);
		bundle = getIntent().getExtras();
		if (bundle == null) {
			bundle = new Bundle();
		}
		tabIndex = bundle.getInt("tabSelected");
		targetClassName = bundle.getString("start_activity");
		phone = bundle.getString("Phone");
		passwordEdit = (EditText) findViewById(R.id.edt_password);
		twoPasswordEdit = (EditText) findViewById(R.id.edt_two_password);
		findViewById(R.id.btn_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String password = passwordEdit.getText().toString();
		String twoPassword = twoPasswordEdit.getText().toString();
		if (TextUtils.isEmpty(password) || TextUtils.isEmpty(twoPassword)) {
			ToastUtil.show(this, "请输入密码");
			return;
		}
		if ((password.length() < 6) || (password.length() > 12)) {
			ToastUtil.show(this, "密码长度在6~12位");
			return;
		}
		if (!password.equals(twoPassword)) {
			ToastUtil.show(this, "密码和确认密码不一致");
			return;
		}
		loadingDialog = new LoadingDialog(activity);
		loadingDialog.show();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);
		params.put("password", password);
		params.put("password_again", twoPassword);
		RequestManager.getRequestQueue().add(new ApiRequest<UserModel>(Method.POST, "find_password", params,
				UserModel.class, new LoginResponseListener(this), new LoginErrorListener(this)));
	}

	/**
	 * 登录后连接聊天并绑定推送渠道ID
	 */
	final void loginIM(Context context) {
		UserInfoStore.setToken(context, userData.token);
		if (!StringUtils.isEmpty(userData.token)) {
			LoginActivity.instance.connectRongIM(userData.token);
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("cid", UserInfoStore.getCid(context));
		params.put("user_id", UserInfoStore.getUid(context));
		RequestManager.getRequestQueue().add(new ApiRequest<BaseModel>("app_register", params, BaseModel.class,
				new BaseResponseListener(this), new BaseErrorListener(this)));
	}
}
