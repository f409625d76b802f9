/*
 * Volley success callback for the share-order post. Whatever the UserModel holds, it dismisses the
 * loading dialog, sets RESULT_OK and finishes the activity. It then toasts that the post succeeded
 * and is under review.
 */
package com.evsarex.cleint.activity;

import android.app.Activity;

import com.android.volley.Response;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.model.UserModel;

class ShareOrderSuccessListener implements Response.Listener<UserModel> {
    final ShareOrderActivity activity;

    ShareOrderSuccessListener(ShareOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(UserModel response) {
        handleUserResponse(response);
    }

    public void handleUserResponse(UserModel userModel) {
        activity.loadingDialog.dismiss();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        ToastUtil.show(activity.activity, "晒单成功,正在审核");
    }

}
