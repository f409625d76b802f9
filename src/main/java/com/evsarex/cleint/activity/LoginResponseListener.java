/*
 * Handles a UserModel response for FindPassWordTwoActivity. With code 2000 it saves the user's id,
 * name, agent code and grade, starts IM login, and then leaves in one of these ways: to
 * HomeTabActivity at a given tab, to a class named by targetClassName, or by simply closing. Every
 * other code only shows the server message.
 */
package com.evsarex.cleint.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.util.PrefsUtil;
import com.evsarex.cleint.model.UserModel;
import com.evsarex.cleint.user.UserInfoStore;

class LoginResponseListener implements Response.Listener<UserModel> {
    final FindPassWordTwoActivity activity;

    LoginResponseListener(final FindPassWordTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(UserModel response) {

        if (response.code == 2000) {
            // 关闭进度条
            activity.loadingDialog.dismiss();
            // 保存用户Id
            activity.userData = response.data;
            // The uid and username go into the "UserInfo" preferences file, while the agent code
            // and grade go through UserInfoStore.
            PrefsUtil.save("UserInfo", activity,
                    "uid", activity.userData.userId);
            PrefsUtil.save("UserInfo", activity,
                    "username", activity.userData.userName);
            // 保存米店编码
            UserInfoStore.setAgentCode(activity,
                    activity.userData.userAgentCode);
            // 保存用户等级
            UserInfoStore.setUserGrade(activity,
                    activity.userData.userGrade);
            // 启动登录的异步请求
            activity.loginIM(activity);
            // 进入客户端
            if (activity.tabIndex != 0) {
                // A nonzero tabIndex reopens the home screen on that tab, for example
                // tabSelected=4. Nothing returns here, so the targetClassName check below still
                // runs afterwards.
                activity.bundle.putInt("tabSelected",
                        activity.tabIndex);
                activity.openActivity(
                        HomeTabActivity.class,
                        activity.bundle);
                activity.finish();
                // LoginActivity.instance must be set by the time this runs; finishing it and this
                // activity takes the whole login flow off the back stack.
                LoginActivity.instance.finish();
                // 通知主页面加载经销商
                UserInfoStore.setLoadingShoppingCar(activity.activity, true);
            }
            if (activity.targetClassName != null) {
                // 启动指定的界面
                Class<?> classz = null;
                try {
                    // Looks up the next screen by its fully qualified class name.
                    classz = Class
                            .forName(activity.targetClassName);
                } catch (ClassNotFoundException e) {

                    e.printStackTrace();
                }
                Intent intent = new Intent();
                intent.setClass(activity, classz);
                activity.startActivity(intent);
                activity.finish();
                LoginActivity.instance.finish();
            } else {
                // 进入客户端
                activity.finish();
                LoginActivity.instance.finish();

            }
        }
        // 弹出提示
        ToastUtil.show(activity, response.msg);
    }
}
