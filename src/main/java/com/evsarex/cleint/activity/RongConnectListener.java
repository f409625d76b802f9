/*
 * Connection callback for the RongIM client used by the welcome screen. Every callback, success or
 * any kind of failure, starts HomeTabActivity, so the user reaches home whether or not the
 * connection worked. Only the onSuccess path registers the RongImManager listeners, and it does so
 * before the home screen starts.
 */
package com.evsarex.cleint.activity;

import android.content.Intent;

import com.evsarex.cleint.im.RongImManager;
import com.evsarex.cleint.util.LogUtil;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ErrorCode;

/**
 * 融云 回调监听类
 */
class RongConnectListener extends RongIMClient.ConnectCallback {
	final WelcomeActivity activity;

	RongConnectListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	/**
	 * Reached from onSuccess with the connected user id, which is written to the debug log.
	 */
	public void handleConnectSuccess(String response) {
		LogUtil.debug("TAG", "RongIM:连接成功" + response);
		RongImManager.getInstance().registerListeners();
		Intent intent = new Intent(activity, HomeTabActivity.class);
		activity.startActivity(intent);
	}

	/**
	 * Reached from onCallback; unlike the success path, it skips listener registration.
	 */
	public void handleCallbackResponse(String response) {
		LogUtil.debug("TAG", "RongIM:onCallback" + response);
		Intent intent = new Intent(activity, HomeTabActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public void onCallback(String response) {
		handleCallbackResponse(response);
	}

	@Override
	public void onError(ErrorCode errorCode) {
		LogUtil.debug("TAG", "RongIM:连接失败" + errorCode.getMessage());
		Intent intent = new Intent(activity, HomeTabActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public void onFail(int errorCode) {
		LogUtil.debug("TAG", "RongIM:errorCode" + errorCode);
		Intent intent = new Intent(activity, HomeTabActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public void onFail(ErrorCode errorCode) {
		LogUtil.debug("TAG", "RongIM:errorMsg" + errorCode.getMessage());
		Intent intent = new Intent(activity, HomeTabActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public void onSuccess(String userId) {
		handleConnectSuccess(userId);
	}

	@Override
	public void onTokenIncorrect() {
		Intent intent = new Intent(activity, HomeTabActivity.class);
		activity.startActivity(intent);
	}

}
