/*
 * Opens a service screen for the car model tapped in the list. The fragment's key chooses the
 * screen: "1" opens door service, "2" opens pad pasting and "3" opens insurance.
 */
package com.evsarex.cleint.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.evsarex.cleint.activity.ActivityPadPastingService;
import com.evsarex.cleint.activity.DoorServiceActivity;
import com.evsarex.cleint.activity.InsuranceServiceActivity;
import com.evsarex.cleint.model.GetBrandModel;

class ModelItemClickListener implements AdapterView.OnItemClickListener {
    final ModelListFragment fragment;

    ModelItemClickListener(ModelListFragment modelListFragment) {
        this.fragment = modelListFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
        // The model is taken from the adapter at the tapped position.
        GetBrandModel.GetBrand.GetModel getModel = (GetBrandModel.GetBrand.GetModel) ((Adapter) adapterView.getAdapter()).getItem(position);
        Intent intent;
        // Each key is a separate check, but a key equals at most one value, so at most one screen
        // starts. Any other key starts nothing.
        if (this.fragment.key.equals("1")) {
            intent = new Intent();
            intent.putExtra("ModelId", getModel.modelId);
            // "Modle" is typeName followed directly by modelName, with no separator. For example,
            // "Brand" and "M1" give "BrandM1". All three branches send the same extras and differ
            // only in the target class.
            intent.putExtra("Modle", String.valueOf(this.fragment.typeName) + getModel.modelName);
            intent.setClass(this.fragment.getActivity(), DoorServiceActivity.class);
            this.fragment.startActivity(intent);
        }
        if (this.fragment.key.equals("2")) {
            intent = new Intent();
            intent.putExtra("ModelId", getModel.modelId);
            intent.putExtra("Modle", String.valueOf(this.fragment.typeName) + getModel.modelName);
            intent.setClass(this.fragment.getActivity(), ActivityPadPastingService.class);
            this.fragment.startActivity(intent);
        }
        if (this.fragment.key.equals("3")) {
            intent = new Intent();
            intent.putExtra("ModelId", getModel.modelId);
            intent.putExtra("Modle", String.valueOf(this.fragment.typeName) + getModel.modelName);
            intent.setClass(this.fragment.getActivity(), InsuranceServiceActivity.class);
            this.fragment.startActivity(intent);
        }
    }
}
