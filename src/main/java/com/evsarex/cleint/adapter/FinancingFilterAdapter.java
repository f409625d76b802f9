/*
 * Adapter for financing choices, each drawn as a text chip that shows txt and is styled by its
 * selected flag. It shares the filter chip layout and styling with BrandFilterAdapter.
 */
package com.evsarex.cleint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.model.NewPhoneDetailModel;

public class FinancingFilterAdapter extends BaseListAdapter<NewPhoneDetailModel.Financing> {
	public FinancingFilterAdapter(Context context) {
		super(context);
	}

	@Override public View getView(int position, View convertView, ViewGroup parent) {
		FinancingFilterViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.new_phone_detail_filter_item, null);
			holder = new FinancingFilterViewHolder();
			// The chip layout's root is the TextView itself, so no child lookup is needed.
			holder.textView = (TextView) convertView;
			convertView.setTag(holder);
		} else {
			holder = (FinancingFilterViewHolder) convertView.getTag();
		}

		holder.textView.setText(mList.get(position).txt);
		// Setting both colours in each branch resets recycled chips; the adapter reads selected
		// but never changes it.
		if (mList.get(position).selected) {
			holder.textView.setBackgroundResource(R.drawable.shape_red_no);
			holder.textView.setTextColor(mContext.getResources().getColor(R.color.color_ff7c19));
		} else {
			holder.textView.setBackgroundResource(R.drawable.shape_uncheck_gray);
			holder.textView.setTextColor(mContext.getResources().getColor(R.color.color_666666));
		}

		return convertView;
	}

	static class FinancingFilterViewHolder {
		TextView textView;
	}
}
