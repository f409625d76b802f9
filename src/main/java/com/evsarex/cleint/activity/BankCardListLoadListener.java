package com.evsarex.cleint.activity;

import android.widget.ListView;

import com.android.volley.Response;
import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.BankCardAdapter2;
import com.evsarex.cleint.model.BankModel;

class BankCardListLoadListener implements Response.Listener<BankModel> {

    final BankCardListActivity activity;

    BankCardListLoadListener(BankCardListActivity bankCardListActivity) {
        activity = bankCardListActivity;
    }

    /**
     * A new adapter is built on every response, and the response code is not checked. Item clicks
     * go to the activity, which must implement OnItemClickListener.
     */
    public void handleBankList(BankModel bancardManageModel) {
        ListView listView = (ListView) activity.findViewById(R.id.list_view);
        BankCardAdapter2 adapter = new BankCardAdapter2(activity.activity);
        adapter.setList(bancardManageModel.data);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(activity);
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onResponse(BankModel model) {
        handleBankList(model);
    }


}
