package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.MachineAssessModel;

/**
 * Success callback for the machine assessment data.
 */
class EvaluationDetailsSuccessListener implements Response.Listener
{
    final EvaluationDetailsInfoActivity activity;

    EvaluationDetailsSuccessListener(final EvaluationDetailsInfoActivity act){ activity = act; }

    public void onMachineAssessLoaded(final MachineAssessModel response)
    {
        // Only code 2000 is applied here; any other code leaves the screen unchanged.
        if(response.code == 2000)
        {
            this.activity.machineAssess = response.data;
            // optionItems points to the same list as machineAssess.list. bindMachineInfo runs
            // before the adapter receives that list.
            this.activity.optionItems = this.activity.machineAssess.list;
            this.activity.bindMachineInfo();

            this.activity.optionAdapter.setList(this.activity.optionItems);
            this.activity.optionList.setAdapter(this.activity.optionAdapter);
            this.activity.optionAdapter.notifyDataSetChanged();
            this.activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onResponse(final Object response)
    {
        onMachineAssessLoaded((MachineAssessModel) response);
    }
}
