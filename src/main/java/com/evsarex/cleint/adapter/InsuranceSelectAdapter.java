/*
 * Adapter for an insurance choice list. It marks the item chosen at construction with one left
 * circle icon and red text, and marks all others with a different circle icon and grey text.
 */
package com.evsarex.cleint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.model.InsuranceModel;

public class InsuranceSelectAdapter extends BaseListAdapter<InsuranceModel.Insurance.Items> {
	/**
	 * Fixed for the adapter's life; this class has no setter, so showing a new choice needs a new
	 * adapter.
	 */
	private InsuranceModel.Insurance.Items selectedItem;

	public InsuranceSelectAdapter(Context context, InsuranceModel.Insurance.Items items) {
		super(context);
		this.selectedItem = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InsuranceSelectViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.insurance_select_list_item, null);
			holder = new InsuranceSelectViewHolder();
			holder.textView = (TextView) convertView.findViewById(R.id.text_view);
			convertView.setTag(holder);
		} else {
			holder = (InsuranceSelectViewHolder) convertView.getTag();
		}

		holder.textView.setText(mList.get(position).name);
		// Matching is by name, so every item whose name equals the selected one is marked; a null
		// selection marks none.
		if (selectedItem != null && selectedItem.name.equals(mList.get(position).name)) {
			// The circle icon goes on the left of the text at its intrinsic size, and the other
			// sides get no drawable.
			holder.textView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.qxjcity_circle2), null, null, null);
			holder.textView.setTextColor(mContext.getResources().getColor(R.color.red_color));
		} else {
			holder.textView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.qxjcity_circle1), null, null, null);
			holder.textView.setTextColor(mContext.getResources().getColor(R.color.color_666666));
		}

		return convertView;
	}

	static class InsuranceSelectViewHolder {
		TextView textView;
	}
}
