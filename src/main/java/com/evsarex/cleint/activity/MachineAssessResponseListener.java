/*
 * Moves JjzxActivity to EvaluationDetailsInfoActivity once the machine assessment returns. The
 * result goes as a Serializable under "Data" and the activity's flag under "Flag".
 */
package com.evsarex.cleint.activity;

import android.os.Bundle;

import com.android.volley.Response;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.model.MachineAssessModel;

class MachineAssessResponseListener implements Response.Listener<MachineAssessModel> {

    final JjzxActivity activity;


    MachineAssessResponseListener(JjzxActivity jjzxActivity) {
        activity = jjzxActivity;
    }

    public void handleAssessResponse(MachineAssessModel machineAssessModel) {

        // Only code 2000 opens the details screen; other codes close the dialog and leave this
        // screen open.
        if (machineAssessModel.code == 2000) {
            activity.loadingDialog.dismiss();
            Bundle bundle = new Bundle();
            bundle.putSerializable("Data", machineAssessModel.data);
            bundle.putInt("Flag", activity.flag);
            activity.openActivity(EvaluationDetailsInfoActivity.class, bundle);
            activity.finish();
            // Any toast still showing is cancelled once the details screen has been opened and
            // this screen asked to finish.
            ToastUtil.cancel();
        } else {
            activity.loadingDialog.dismiss();
        }
    }

    public void onResponse(MachineAssessModel machineAssessModel) {
        handleAssessResponse(machineAssessModel);
    }
}
