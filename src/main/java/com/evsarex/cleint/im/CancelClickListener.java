/*
 * Click handler for the ok view of the conversation list's dialog: closes the activity's dialog
 * and ToastUtil's dialog, and fetches nothing.
 */
package com.evsarex.cleint.im;

import android.view.View;

import com.evsarex.cleint.util.ToastUtil;

class CancelClickListener implements View.OnClickListener {

    final ConversationListActivity activity;

    CancelClickListener(ConversationListActivity conversationListActivity) {
        this.activity = conversationListActivity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        ToastUtil.dismissDialog();
    }
}
