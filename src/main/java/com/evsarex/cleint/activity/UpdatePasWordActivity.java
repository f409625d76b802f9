/*
 * Changes the signed-in user's password. A click on the submit button runs createRootLayout, which
 * validates the three fields. If they pass, it shows a loading dialog and posts update_password
 * with the stored username as phone, the old and new passwords and the user id. Success and error
 * are handled by listeners built with this activity.
 */
package com.evsarex.cleint.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.RequestQueue;
import com.evsarex.cleint.R;
import com.evsarex.cleint.model.BaseModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.util.PrefsUtil;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.view.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * 功    能：修改密码
 */
public class UpdatePasWordActivity extends BaseActivity implements
		View.OnClickListener {
	private EditText nowPasswordEdit, newPasswordEdit, confirmPasswordEdit; // 原密码,新密码,确认密码
	private Button submitButton;

	/** 加载进度条 **/
	LoadingDialog loadingDialog;

	private void initView() {
		setTitleText("修改密码");
		// Hides the title bar's right button.
		setRightButtonVisible(false);
		nowPasswordEdit = (EditText) findViewById(R.id.now_password);// 原密码
		newPasswordEdit = (EditText) findViewById(R.id.new_password); // 新密码
		confirmPasswordEdit = (EditText) findViewById(R.id.newsencond_password);// 确认密码
		submitButton = (Button) findViewById(R.id.btn_updatepasswrod_submit);
		submitButton.setOnClickListener(this);
	}

	/**
	 * Checks run in order and stop at the first failure, showing its message. Each field must be
	 * non-empty and 6 to 12 characters long, the new and confirm values must match, and the new
	 * password must differ from the current one. For example, a 5-character current password fails
	 * the second check, so the new fields are never checked.
	 */
	public void createRootLayout() {
		String nowPassword = nowPasswordEdit.getText().toString();
		String newPassword = newPasswordEdit.getText().toString();
		String confirmPssword = confirmPasswordEdit.getText().toString();

		if (TextUtils.isEmpty(nowPassword)) {
			ToastUtil.show(UpdatePasWordActivity.this, "请输入当前密码");
		} else if (nowPassword.length() < 6 || nowPassword.length() > 12) {
			ToastUtil.show(UpdatePasWordActivity.this, "当前密码长度在6~12位");
		} else if (TextUtils.isEmpty(newPassword)) {
			ToastUtil.show(UpdatePasWordActivity.this, "请输入新密码");
		} else if (newPassword.length() < 6 || newPassword.length() > 12) {
			ToastUtil.show(UpdatePasWordActivity.this, "新密码长度在6~12位");
		} else if (TextUtils.isEmpty(confirmPssword)) {
			ToastUtil.show(UpdatePasWordActivity.this, "请输入确认密码");
		} else if (confirmPssword.length() < 6 || confirmPssword.length() > 12) {
			ToastUtil.show(UpdatePasWordActivity.this, "确认密码长度在6~12位");
		} else if (!newPassword.equals(confirmPssword)) {
			ToastUtil.show(UpdatePasWordActivity.this, "两次输入的新密码不一致");
		} else if (newPassword.equals(nowPassword)) {
			ToastUtil.show(UpdatePasWordActivity.this, "新旧密码一致，请重新输入");
		} else {
			// A new loading dialog is made on every submit that passes validation.
			loadingDialog = new LoadingDialog(activity);
			loadingDialog.show();

			Map<String, String> params = new HashMap<String, String>();
			// phone comes from the username entry in the UserInfo preferences, not from a field on
			// this screen.
			params.put("phone",
					PrefsUtil.getString("UserInfo",
							UpdatePasWordActivity.this, "username"));
			params.put("old_password", nowPassword);
			params.put("password", newPassword);
			// The user id is sent alongside the phone value, so the request carries both.
			params.put("user_id", UserInfoStore.getUid(this));
			RequestQueue queue = RequestManager.getRequestQueue();
			// 1: POST
			ApiRequest<BaseModel> request = new ApiRequest<BaseModel>(
					1, "update_password", params, BaseModel.class,
					new UpdatePasswordSuccessListener(this),
					new UpdatePasswordErrorListener(this));
			queue.add(request);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_updatepasswrod_submit:
			createRootLayout();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_updatpasword);
		initView();
	}

}
