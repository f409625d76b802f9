package com.evsarex.cleint.activity;

import android.os.Bundle;

import com.android.volley.Response;
import com.evsarex.cleint.model.BaseModel;

class AdviserCommentSubmitListener implements Response.Listener<BaseModel> {

    final AdviserCommentActivity activity;

    AdviserCommentSubmitListener(AdviserCommentActivity adviserCommentActivity) {
        activity = adviserCommentActivity;
    }

    /**
     * A code other than 2000 only closes the dialog. Comment type "2" reopens the home tabs with
     * tab index 3 selected; other types just finish.
     */
    public void handleSubmitResponse(BaseModel baseModel) {
        activity.loadingDialog.dismiss();
        if (baseModel.code == 2000) {
            if (activity.commentType.equals("2")) {
                Bundle mBundle = new Bundle();
                mBundle.putInt("tabSelected", 3);
                activity.openActivity(HomeTabActivity.class, mBundle);
            } else {
                activity.finish();
            }
        }
    }

    @Override
    public void onResponse(BaseModel model) {
        handleSubmitResponse(model);
    }

}
