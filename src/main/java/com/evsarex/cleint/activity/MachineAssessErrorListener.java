/*
 * When the machine assessment request fails, JjzxActivity closes its loading dialog and calls
 * showManualAssessTip instead of showing the error message.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MachineAssessErrorListener implements Response.ErrorListener {

    final JjzxActivity activity;


    MachineAssessErrorListener(JjzxActivity jjzxActivity) {
        activity = jjzxActivity;
    }

    @Override
    /**
     * 接口调用过程出现错误处理函数
     */
    public void onErrorResponse(VolleyError vError) {

        activity.loadingDialog.dismiss();
        activity.showManualAssessTip();
    }
}
