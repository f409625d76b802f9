package com.evsarex.cleint.activity;

import android.view.View;

import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.im.ConversationListActivity;
import com.evsarex.cleint.util.StringUtils;

class BaseLoginClickListener implements View.OnClickListener {

    final BaseActivity activity;

    BaseLoginClickListener(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    @Override
    public void onClick(View v) {
        // With no stored uid the login screen opens; otherwise the conversation list opens.
        if (StringUtils.isEmpty(UserInfoStore.getUid(activity.activity))) {
            activity.openActivity(LoginActivity.class);
        } else {
            activity.openActivity(ConversationListActivity.class);
        }
    }
}
