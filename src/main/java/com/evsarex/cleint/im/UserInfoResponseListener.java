/*
 * Success handler for RongImManager's get_user request. It builds a RongIM UserInfo from the
 * response's id, name and headPic and refreshes RongIM's user cache with it, which completes the
 * lookup that getUserInfo answered with null.
 */
package com.evsarex.cleint.im;

import android.net.Uri;

import com.android.volley.Response;
import com.evsarex.cleint.model.UserInfoModel;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

class UserInfoResponseListener implements Response.Listener<UserInfoModel> {

    final RongImManager manager;

    UserInfoResponseListener(RongImManager rongImManager) {
        manager = rongImManager;
    }

    public void handleUserInfo(UserInfoModel userInfoModel) {
        // headPic must be non-null for Uri.parse.
        UserInfo userInfo = new UserInfo(userInfoModel.data.userId, userInfoModel.data.userName, Uri.parse(userInfoModel.data.headPic));
        RongIM.getInstance().refreshUserInfoCache(userInfo);
    }

    @Override
    public void onResponse(UserInfoModel response) {
        handleUserInfo(response);
    }
}
