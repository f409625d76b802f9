/*
 * Handles a tap on an insurance item in InsuranceServiceActivity: it makes the tapped item
 * current, rebuilds both the insurance and the package list adapters around it, and recomputes the
 * shown price from the item's first package.
 */
package com.evsarex.cleint.activity;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.evsarex.cleint.adapter.InsuranceGoodAdapter;
import com.evsarex.cleint.adapter.InsuranceSelectAdapter;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.TextSpanUtil;
import com.evsarex.cleint.model.InsuranceModel;

class InsuranceItemClickListener implements AdapterView.OnItemClickListener {
	final InsuranceServiceActivity activity;

	InsuranceItemClickListener(final InsuranceServiceActivity activity) {
		this.activity = activity;
	}

@Override
public void onItemClick(AdapterView<?> parent, View view, int position,
		long id) {
	Adapter adapter = parent.getAdapter();
	InsuranceModel.Insurance.Items items = (InsuranceModel.Insurance.Items) adapter.getItem(position);
	activity.selectedItem = items;
	// Each item must hold at least one package, because get(0) is read here and again below.
	activity.selectedGood = activity.selectedItem.list.get(0);
	// 价格重置
	activity.totalPrice = 0d;
	activity.selectedPrice = 0d;
	// 更新保险
	activity.insuranceAdapter = new InsuranceSelectAdapter(
			activity.activity, activity.selectedItem);
	activity.insuranceAdapter.setList(activity.insurance.items);
	activity.insuranceListView.setAdapter(activity.insuranceAdapter);
	// 更新套餐
	activity.packageAdapter = new InsuranceGoodAdapter(
			activity.activity, activity.selectedItem.list.get(0));
	activity.packageAdapter.setList(activity.selectedItem.list);
	activity.packageListView.setAdapter(activity.packageAdapter);
	activity.packageAdapter.notifyDataSetChanged();
	// 将价格显示.
	activity.selectedPrice = activity.selectedItem.list.get(0).price;
	// Example: a first package priced 120.0 with quantity 3 gives selectedPrice 120.0 and
	// totalPrice 360.0; the quantity carries over between items.
	activity.totalPrice = activity.selectedItem.list.get(0).price
			* activity.quantity;
	// 刷新价格
	activity.priceText.setText(TextSpanUtil.createSizedSpan("\u00a5 ",
			(int) (activity.priceText.getTextSize() - 6)));
	activity.priceText.append(StringUtils.formatPrice(activity.totalPrice));
}
}
