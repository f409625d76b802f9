/*
 * Volley success callback for the SMS request: the dialog always closes and the server message is
 * always shown, but only code 2000 starts the countdown timer and keeps the returned code as a
 * string.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.model.SendSmsModel;

class SendSmsResponseListener implements Response.Listener<SendSmsModel> {
	final FindPassWordActivity activity;

	SendSmsResponseListener(final FindPassWordActivity activity) {
		this.activity = activity;
	}

@Override
public void onResponse(SendSmsModel response) {
	activity.loadingDialog.dismiss();
	if (response.code == 2000) {
		activity.countDownTimer.start();
		activity.smsData = response.data;
		activity.smsCode = String.valueOf(activity.smsData.smsCode);
	}
	// 弹出提示
	ToastUtil.show(activity, response.msg);
}
}
