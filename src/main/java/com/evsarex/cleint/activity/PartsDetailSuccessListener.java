/*
 * Handles a loaded parts detail: it dismisses the loading dialog, stores model.data as the
 * activity's part and binds it to the views, without checking any response code.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.PartsList;

class PartsDetailSuccessListener implements Response.Listener<PartsList> {

    final PartsDetailActivity activity;

    PartsDetailSuccessListener(PartsDetailActivity activity) {
        this.activity = activity;
    }

    public void handlePartsDetail(PartsList model) {
        activity.dismissLoadingDialog();
        activity.part = model.data;
        activity.bindPart();
    }

    @Override
    public void onResponse(PartsList response) {
        handlePartsDetail(response);
    }
}
