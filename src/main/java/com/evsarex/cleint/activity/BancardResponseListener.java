/*
 * Takes the response for MyBancardManageActivity, stores its data in the activity's cards field
 * and hands it to the card adapter, showing the empty view when nothing came back.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.evsarex.cleint.model.BancardManageModel;

class BancardResponseListener implements Response.Listener<BancardManageModel> {

    final MyBancardManageActivity activity;

    BancardResponseListener(MyBancardManageActivity
                                        myBancardManageActivity) {
        activity = myBancardManageActivity;
    }

    public void handleBancardResponse(BancardManageModel bancardManageModel) {
        /*
        接口数据处理函数
         */
        if (bancardManageModel.code == 2000) {
            // Reached only on code 2000; any other code leaves the list unchanged and the loading
            // dialog open.
            activity.cards = bancardManageModel.data;
            // Null data and zero-size data both count as empty here.
            if (activity.cards != null && activity.cards.size() != 0) {
                activity.emptyView.setVisibility(View.GONE);
            } else {
                activity.emptyView.setVisibility(View.VISIBLE);
            }
            activity.cardAdapter.setList(activity.cards);
            activity.cardAdapter.notifyDataSetChanged();
            activity.loadingDialog.dismiss();
        }

    }

    public void onResponse(BancardManageModel bancardManageModel) {
        handleBancardResponse(bancardManageModel);
    }

}
