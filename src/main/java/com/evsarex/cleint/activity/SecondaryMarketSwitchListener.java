/*
 * Handles the delisting-alert switch. With no stored user id, it forces the switch back off and
 * toasts a log-in prompt. Otherwise it reports the new state through pushSetting.
 */
package com.evsarex.cleint.activity;

import android.text.TextUtils;

import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.view.SlipSwitch;

class SecondaryMarketSwitchListener implements SlipSwitch.OnSwitchListener {
    final SecondaryMarketDetailActivity activity;

    SecondaryMarketSwitchListener(SecondaryMarketDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwitched(boolean b) {
        if(TextUtils.isEmpty(UserInfoStore.getUid(activity))){
            activity.delistingAlertSwitch.setSwitchState(false);
            ToastUtil.show(activity.activity, "请在登录后使用此功能");
        }else {
            if (b) {
            // The first argument is 2 in both cases; the second is 1 for on and 0 for off.
            activity.pushSetting(2,1);
        } else {
            activity.pushSetting(2,0);
        }
    }}
}
