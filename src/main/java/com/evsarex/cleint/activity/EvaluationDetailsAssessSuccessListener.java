package com.evsarex.cleint.activity;

import android.os.Bundle;

import com.android.volley.Response;
import com.evsarex.cleint.model.AssessResultModel;

/**
 * Success callback for the assessment result.
 */
class EvaluationDetailsAssessSuccessListener implements Response.Listener
{
    final EvaluationDetailsInfoActivity activity;

    EvaluationDetailsAssessSuccessListener(final EvaluationDetailsInfoActivity act){ activity = act; }

    public void onAssessResultLoaded(final AssessResultModel response)
    {
        // Only code 2000 opens the result screen.
        if(response.code == 2000)
        {
            this.activity.loadingDialog.dismiss();

            this.activity.assess = response.data;

            final Bundle bundle = new Bundle();
            bundle.putSerializable("Assess", this.activity.assess);
            bundle.putInt("Flag",this.activity.flag);
            // Started for result with request code 1, so the reply comes back to onActivityResult
            // with that code.
            this.activity.openActivityForResult(EvalustionResultActivity.class, bundle, 1);
        }
    }

    @Override
    public void onResponse(final Object response)
    {
        onAssessResultLoaded((AssessResultModel) response);
    }
}
