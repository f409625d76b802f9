package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.EFormModel;

/**
 * Success callback for the e-form list.
 */
class EFormSuccessListener implements Response.Listener
{
    final EFormActivity activity;

    EFormSuccessListener(final EFormActivity act){ activity = act; }

    public void onEFormLoaded(final EFormModel response)
    {
        this.activity.dismissLoadingDialog();

        // Null data leaves the earlier forms and the adapter untouched. The loading dialog closes
        // in either case.
        if(response.data != null)
        {
            this.activity.forms = response.data;
            this.activity.adapter.setList(this.activity.forms);
            this.activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResponse(final Object response)
    {
        onEFormLoaded((EFormModel) response);
    }
}
