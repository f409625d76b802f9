/*
 * Receives the results of a RongIM connection attempt started from RongImQuitDialogActivity.
 * onSuccess forwards to onConnected, which logs the user id and registers listeners on the
 * RongImManager singleton. onCallback, onError and both onFail overloads only write debug logs,
 * and onTokenIncorrect does nothing. A failed connection therefore leaves no state changed here.
 */
package com.evsarex.cleint.activity;

import com.evsarex.cleint.im.RongImManager;
import com.evsarex.cleint.util.LogUtil;

import io.rong.imlib.RongIMClient;

class RongImConnectCallback extends RongIMClient.ConnectCallback {
	final RongImQuitDialogActivity activity;

	RongImConnectCallback(RongImQuitDialogActivity rongImQuitDialogActivity) {
		activity = rongImQuitDialogActivity;
	}

	public void logCallback(String result) {
		LogUtil.debug("TAG", "RongIM:onCallback" + result);
	}

	public void onCallback(String result) {
		logCallback(result);
	}

	public void onConnected(String userId) {
		LogUtil.debug("TAG", "RongIM:连接成功" + userId);
		RongImManager.getInstance().registerListeners();
	}

	public void onError(RongIMClient.ErrorCode errorCode) {
		LogUtil.debug("TAG", "RongIM:连接失败" + errorCode.getMessage());
	}

	public void onFail(int errorCode) {
		LogUtil.debug("TAG", "RongIM:errorCode" + errorCode);
	}

	public void onFail(RongIMClient.ErrorCode errorCode) {
		LogUtil.debug("TAG", "RongIM:errorMsg" + errorCode.getMessage());
	}

	public void onSuccess(String userId) {
		onConnected(userId);
	}

	public void onTokenIncorrect() {
	}
}
