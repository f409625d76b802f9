/*
 * When a goods row is tapped in InsuranceServiceActivity, makes that row the selected good,
 * rebuilds the package list adapter around it and shows the new total price.
 */
package com.evsarex.cleint.activity;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.evsarex.cleint.adapter.InsuranceGoodAdapter;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.TextSpanUtil;
import com.evsarex.cleint.model.InsuranceModel;

class InsuranceGoodsClickListener implements AdapterView.OnItemClickListener {

    final InsuranceServiceActivity activity;

    InsuranceGoodsClickListener(InsuranceServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        InsuranceModel.Insurance.Items.GoodList listGoodsBeans = (InsuranceModel.Insurance.Items.GoodList) ((Adapter) parent.getAdapter()).getItem(position);
        activity.selectedGood = listGoodsBeans;
        activity.totalPrice = 0.0;
        activity.selectedPrice = 0.0;
        // A new adapter is built on each tap so that it holds the newly selected good; its rows
        // come from the selected item's list, not from the good.
        activity.packageAdapter = new InsuranceGoodAdapter(activity.activity, activity.selectedGood);
        activity.packageAdapter.setList(activity.selectedItem.list);
        activity.packageListView.setAdapter(activity.packageAdapter);
        activity.packageAdapter.notifyDataSetChanged();
        activity.selectedPrice = activity.selectedGood.price;
        // The total is the unit price times the quantity, so a price of 120.0 with a quantity of 2
        // gives 240.0. formatPrice renders that after the sized currency sign.
        activity.totalPrice = activity.selectedGood.price * activity.quantity;
        //货币符号 ¥ 的字号比金额小 6
        CharSequence sp = TextSpanUtil.createSizedSpan("¥ ", (int) (activity.priceText.getTextSize() - 6.0F));
        activity.priceText.setText(sp);
        activity.priceText.append(StringUtils.formatPrice(activity.totalPrice.doubleValue()));
    }
}
