package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.SendSmsModel;
import com.evsarex.cleint.util.ToastUtil;

class RegisterSmsResponseListener implements Response.Listener {
	final RegisterActivity activity;

	RegisterSmsResponseListener(RegisterActivity paramRegisterActivity) {
		activity = paramRegisterActivity;
	}

	public void handleSmsResponse(SendSmsModel paramSendSmsModel) {
		activity.loadingDialog.dismiss();
		if (paramSendSmsModel.code == 2000) {
			activity.countDownTimer.start();
			activity.sendSmsResult = paramSendSmsModel.data;
			activity.verifyCode = String.valueOf(activity.sendSmsResult.smsCode);
		}
		ToastUtil.show(activity, paramSendSmsModel.msg);
	}

	public void onResponse(Object paramObject) {
		handleSmsResponse((SendSmsModel) paramObject);
	}
}
