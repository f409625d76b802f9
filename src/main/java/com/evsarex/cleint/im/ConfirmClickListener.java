/*
 * Click handler for the canle view of that dialog: starts the user-info fetch that can supply a
 * chat token, then closes the activity's dialog and ToastUtil's dialog.
 */
package com.evsarex.cleint.im;

import android.view.View;

import com.evsarex.cleint.util.ToastUtil;

class ConfirmClickListener implements View.OnClickListener {

    final ConversationListActivity activity;

    ConfirmClickListener(ConversationListActivity conversationListActivity) {
        activity = conversationListActivity;
    }

    @Override
    public void onClick(View v) {

        activity.fetchUserInfo();

        activity.dialog.dismiss();
        ToastUtil.dismissDialog();
    }
}
