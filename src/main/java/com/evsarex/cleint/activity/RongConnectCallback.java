/*
 * Connection callback for the RongIM client started at login. On success it marks the user as
 * connected in UserInfoStore and registers RongImManager's listeners. The error and failure
 * callbacks only write debug logs, and an incorrect token is ignored.
 */
package com.evsarex.cleint.activity;

import io.rong.imlib.RongIMClient;

import com.evsarex.cleint.util.LogUtil;
import com.evsarex.cleint.im.RongImManager;
import com.evsarex.cleint.user.UserInfoStore;

class RongConnectCallback extends RongIMClient.ConnectCallback {

    final LoginActivity activity;

    RongConnectCallback(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    public void onConnectSuccess(String userId) {
        LogUtil.debug("TAG", "RongIM:连接成功" + userId);
        UserInfoStore.setConnect(activity.activity, true);
        RongImManager.getInstance().registerListeners();
    }

    @Override
    public void onCallback(String errorString) {
        LogUtil.debug("TAG", "RongIM:onCallback" + errorString);
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {
        LogUtil.debug("TAG", "RongIM:连接失败" + e.getMessage());
    }

    @Override
    public void onFail(int i) {
        LogUtil.debug("TAG", "RongIM:errorCode" + i);
    }

    @Override
    public void onFail(RongIMClient.ErrorCode errorCode) {
        LogUtil.debug("TAG", "RongIM:errorMsg" + errorCode.getMessage());
    }

    @Override
    public void onSuccess(String userId) {
        // Success goes through onConnectSuccess, which sets the connected flag first and then
        // registers RongImManager's listeners.
        onConnectSuccess(userId);
    }

    @Override
    public void onTokenIncorrect() {
    }
}
