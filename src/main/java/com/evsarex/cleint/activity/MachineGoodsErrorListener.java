/*
 * On a failed goods-model request, MachineEvaluationActivity only closes its loading dialog; no
 * message is shown and the model list keeps its previous contents.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MachineGoodsErrorListener implements Response.ErrorListener {

    final MachineEvaluationActivity activity;

    MachineGoodsErrorListener(MachineEvaluationActivity machineEvaluationActivity) {
        activity = machineEvaluationActivity;
    }

    @Override
    /**
     * 接口调用过程出现错误处理函数
     */
    public void onErrorResponse(VolleyError vError) {
        activity.loadingDialog.dismiss();
    }
}
