package com.evsarex.cleint.activity;

import android.view.View;
import android.widget.AdapterView;

import com.evsarex.cleint.adapter.InsuranceGoodAdapter;
import com.evsarex.cleint.model.InsuranceModel;

class ClearDataServiceItemClickListener implements AdapterView.OnItemClickListener {

    final ClearDataServiceActivity activity;

    ClearDataServiceItemClickListener(ClearDataServiceActivity clearDataServiceActivity)
    {
        activity = clearDataServiceActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast requires the adapter to hold GoodList items. Each selection builds a new goods
        // adapter over the same goodsItems.
        Object obj = parent.getAdapter().getItem(position);
        activity.selectedGood = (InsuranceModel.Insurance.Items.GoodList) obj;
        activity.goodsAdapter = new InsuranceGoodAdapter(activity.activity,
                activity.selectedGood);
        activity.goodsAdapter.setList(activity.goodsItems);
        activity.goodsList.setAdapter(activity.goodsAdapter);
    }
}
