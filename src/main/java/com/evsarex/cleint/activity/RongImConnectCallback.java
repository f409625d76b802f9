package com.evsarex.cleint.activity;

import com.evsarex.cleint.im.RongImManager;
import com.evsarex.cleint.util.LogUtil;

import io.rong.imlib.RongIMClient;

class RongImConnectCallback extends RongIMClient.ConnectCallback {
	final RongImQuitDialogActivity activity;

	RongImConnectCallback(RongImQuitDialogActivity paramRongImQuitDialogActivity) {
		activity = paramRongImQuitDialogActivity;
	}

	public void logCallback(String paramString) {
		LogUtil.debug("TAG", "RongIM:onCallback" + paramString);
	}

	public void onCallback(String paramObject) {
		logCallback(paramObject);
	}

	public void onConnected(String paramString) {
		LogUtil.debug("TAG", "RongIM:连接成功" + paramString);
		RongImManager.getInstance().registerListeners();
	}

	public void onError(RongIMClient.ErrorCode paramErrorCode) {
		LogUtil.debug("TAG", "RongIM:连接失败" + paramErrorCode.getMessage());
	}

	public void onFail(int paramInt) {
		LogUtil.debug("TAG", "RongIM:errorCode" + paramInt);
	}

	public void onFail(RongIMClient.ErrorCode paramErrorCode) {
		LogUtil.debug("TAG", "RongIM:errorMsg" + paramErrorCode.getMessage());
	}

	public void onSuccess(String paramObject) {
		onConnected(paramObject);
	}

	public void onTokenIncorrect() {
	}
}
