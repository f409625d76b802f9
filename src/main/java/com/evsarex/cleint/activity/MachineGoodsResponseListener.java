/*
 * Loads goods models into MachineEvaluationActivity's models field and adapter; models is the full
 * list that MachineSearchTextWatcher filters.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.GoodsModel;

class MachineGoodsResponseListener implements Response.Listener<GoodsModel> {

    final MachineEvaluationActivity activity;

    MachineGoodsResponseListener(MachineEvaluationActivity machineEvaluationActivity) {
        activity = machineEvaluationActivity;
    }

    public void handleGoodsResponse(GoodsModel goodsModel) {
        // The dialog closes before the code check, so it closes for every response, including
        // non-2000 codes that leave the list unchanged.
        activity.loadingDialog.dismiss();

        if (goodsModel.code == 2000) {
            activity.models = goodsModel.data;
            activity.modelAdapter.setList(activity.models);
            activity.modelAdapter.notifyDataSetChanged();
        }

    }

    public void onResponse(GoodsModel goodsModel) {
        handleGoodsResponse(goodsModel);
    }
}
