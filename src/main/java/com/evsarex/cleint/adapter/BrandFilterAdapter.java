/*
 * Adapter for brand filter choices, each drawn as a text chip whose style follows the brand's
 * selected flag. The adapter reads that flag but never changes it, so whoever toggles it must also
 * redraw the list.
 */
package com.evsarex.cleint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.model.GetBrandModel;

public class BrandFilterAdapter extends BaseListAdapter<GetBrandModel.GetBrand> {
	public BrandFilterAdapter(Context context) {
		super(context);
	}

	@Override public View getView(int position, View convertView, ViewGroup parent) {
		BrandFilterViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.new_phone_detail_filter_item, null);
			holder = new BrandFilterViewHolder();
			// The item layout's root is itself the TextView, so the inflated view is cast
			// directly.
			holder.textView = (TextView) convertView;
			convertView.setTag(holder);
		} else {
			holder = (BrandFilterViewHolder) convertView.getTag();
		}

		holder.textView.setText(mList.get(position).brandName);
		// Both branches set the background and the colour, so a recycled chip never keeps the look
		// of the previous entry.
		if (mList.get(position).selected) {
			holder.textView.setBackgroundResource(R.drawable.shape_red_no);
			holder.textView.setTextColor(mContext.getResources().getColor(R.color.color_ff7c19));
		} else {
			holder.textView.setBackgroundResource(R.drawable.shape_uncheck_gray);
			holder.textView.setTextColor(mContext.getResources().getColor(R.color.color_666666));
		}

		return convertView;
	}

	static class BrandFilterViewHolder {
		TextView textView;
	}
}
