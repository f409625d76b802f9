package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.BaseModel;

/**
 * Success callback for an EvalustionResultActivity request. The response is cast to BaseModel.
 */
class EvalustionResultSuccessListener implements Response.Listener
{
    final EvalustionResultActivity activity;

    EvalustionResultSuccessListener(final EvalustionResultActivity act){ activity = act; }

    public void onBaseResponseReceived(final BaseModel model)
    {
        if(model.code == 2000)
        {

        }
        else
        {

        }
    }

    @Override
    public void onResponse(final Object response)
    {
        onBaseResponseReceived((BaseModel) response);
    }
}
