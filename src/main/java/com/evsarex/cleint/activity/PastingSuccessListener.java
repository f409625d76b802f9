/*
 * Fills the pasting screen from a loaded brand list. The first brand is marked selected, a new
 * adapter backs the grid, and that brand's models become the current ones. Then the description
 * and the model tags are shown.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.adapter.BrandFilterAdapter;
import com.evsarex.cleint.model.GetBrandModel;
import com.evsarex.cleint.model.PastingModel;

class PastingSuccessListener implements Response.Listener<PastingModel> {

    final PastingActivity activity;

    PastingSuccessListener(PastingActivity activity) {
        this.activity = activity;
    }

    public void handlePastingData(PastingModel model) {
        activity.loadingDialog.dismiss();
        // A response with another code or without data only closes the dialog.
        if (model.code == 2000 && model.data != null) {
            activity.brands = model.data.data;
            //默认选中
            if (!activity.brands.isEmpty()) {
                activity.brands.get(0).selected = true;
            }
            activity.adapter = new BrandFilterAdapter(activity);
            activity.gridView.setAdapter(activity.adapter);
            activity.adapter.setList(activity.brands);
            // With an empty brand list, models keeps its previous value when showModelTags runs.
            if (!activity.brands.isEmpty()) {
                activity.models = activity.brands.get(0).items;
            }
            activity.contentText.setText(model.data.desc);
            activity.showModelTags();
        }
    }

    @Override
    public void onResponse(PastingModel response) {
        handlePastingData(response);
    }
}
