/*
 * Adapter for a selection list that shows each GoodsModel.Model entry's goodsName in a single text
 * view. The adapter sets no click listeners.
 */
package com.evsarex.cleint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.model.GoodsModel;

public class SelectMachineAdapter extends BaseListAdapter<GoodsModel.Model> {
	public SelectMachineAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SelectMachineViewHolder holder = null;
		if (convertView == null) {
			// Rows inflate selectmachine_item once and keep the text view in a holder tag for
			// recycling.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.selectmachine_item, null);
			holder = new SelectMachineViewHolder();
			holder.nameText = (TextView) convertView.findViewById(R.id.selectmachine_text);
			convertView.setTag(holder);
		} else {
			holder = (SelectMachineViewHolder) convertView.getTag();
		}

		GoodsModel.Model model = mList.get(position);
		holder.nameText.setText(model.goodsName);

		return convertView;
	}

	static class SelectMachineViewHolder {
		TextView nameText;
	}
}
