/*
 * Decides where the welcome screen goes once its animation ends. If the stored phone and password
 * are both non-null, it starts login. Otherwise markFirstLaunch chooses between opening
 * GuideActivity and calling enterHome.
 */
package com.evsarex.cleint.activity;

import android.content.Intent;
import android.view.animation.Animation;

/**
 * 欢迎动画监听器,动画结束后
 * 自动登录、进入引导页或主界面
 */
class WelcomeAnimationListener implements Animation.AnimationListener {
    final WelcomeActivity activity;

    WelcomeAnimationListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Intent intent = new Intent();
        // Only null is checked here, so an empty phone or password still counts as present and
        // starts login.
        if (activity.mobilePhone != null && activity.password != null) {
            activity.login();
        } else {
            if (activity.markFirstLaunch()) {
                intent = new Intent(activity, GuideActivity.class);
                activity.startActivity(intent);
            } else {
                //直接进主界面
                activity.enterHome();
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
