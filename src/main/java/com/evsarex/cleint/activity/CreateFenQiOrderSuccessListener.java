package com.evsarex.cleint.activity;

import android.os.Bundle;

import com.android.volley.Response;
import com.evsarex.cleint.model.CreateFenQiOrderSuccessModel;
import com.evsarex.cleint.user.UserInfoStore;

/**
 * Success callback for the FenQi order creation request.
 */
class CreateFenQiOrderSuccessListener implements Response.Listener
{
    final ConfirmFenQiOrderActivity activity;

    CreateFenQiOrderSuccessListener(final ConfirmFenQiOrderActivity act){ activity = act; }

    public void onFenQiOrderCreated(final CreateFenQiOrderSuccessModel response)
    {
        final boolean needToLoad = true;
        // Sets the shopping-car reload flag before this screen is left.
        UserInfoStore.setLoadingShoppingCar(this.activity.activity, needToLoad);

        final Bundle bundle = new Bundle();
        // The whole response is passed on, so CreateFenQiOrderSuccessModel must stay Serializable.
        bundle.putSerializable("data", response);

        this.activity.openActivity(CreateFenQiOrderSuccessActivity.class, bundle);
        this.activity.loadingDialog.dismiss();
        // finish() closes this screen, so going back skips the confirm step.
        this.activity.finish();
    }

    @Override
    public void onResponse(final Object response)
    {
        onFenQiOrderCreated((CreateFenQiOrderSuccessModel) response);
    }
}
