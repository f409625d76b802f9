/*
 * Filters MachineEvaluationActivity's goods models as the user types, showing only those whose
 * name contains the input text, ignoring case.
 */
package com.evsarex.cleint.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.evsarex.cleint.model.GoodsModel;

import java.util.ArrayList;
import java.util.List;

class MachineSearchTextWatcher implements TextWatcher {

    final MachineEvaluationActivity activity;

    MachineSearchTextWatcher(MachineEvaluationActivity machineEvaluationActivity) {
        activity = machineEvaluationActivity;
    }

    //待输入前
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    //输入内容变化后
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Reads the whole field rather than the s argument and compares lower-cased strings, so
        // the input "ab" matches a name "xABy", and empty input matches every model.
        String txt = activity.valuationInput.getText().toString();
        List<GoodsModel.Model> data = new ArrayList<GoodsModel.Model>();
        // Before any models have loaded, nothing is filtered and the adapter is left as it is.
        if (activity.models != null) {
            for (GoodsModel.Model inputModel : activity.models) {
                if (inputModel.goodsName.toLowerCase().contains(txt.toLowerCase())) {
                    data.add(inputModel);
                }
            }
            activity.modelAdapter.setList(data);
            activity.modelAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
