/*
 * Volley success callback for the SMS code request. On code 2000 it starts the resend countdown,
 * stores the returned data and keeps its smsCode as text in verifyCode. The server message is
 * toasted for every code, success or not.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.SendSmsModel;
import com.evsarex.cleint.util.ToastUtil;

class RegisterSmsResponseListener implements Response.Listener {
	final RegisterActivity activity;

	RegisterSmsResponseListener(RegisterActivity registerActivity) {
		activity = registerActivity;
	}

	public void handleSmsResponse(SendSmsModel sendSmsModel) {
		activity.loadingDialog.dismiss();
		if (sendSmsModel.code == 2000) {
			activity.countDownTimer.start();
			activity.sendSmsResult = sendSmsModel.data;
			// String.valueOf gives the code's text form; for example, 4821 becomes "4821".
			activity.verifyCode = String.valueOf(activity.sendSmsResult.smsCode);
		}
		ToastUtil.show(activity, sendSmsModel.msg);
	}

	public void onResponse(Object response) {
		handleSmsResponse((SendSmsModel) response);
	}
}
