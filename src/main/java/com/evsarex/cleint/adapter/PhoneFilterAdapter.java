/*
 * Shows goods attributes as selectable chips. Each row's root view is itself the TextView, and its
 * background and text colour follow the attribute's selected flag.
 */
package com.evsarex.cleint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.model.GoodsAttribute;

public class PhoneFilterAdapter extends BaseListAdapter<GoodsAttribute> {

	public PhoneFilterAdapter(Context context) {
		super(context);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FilterViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.new_phone_detail_filter_item, null);
			holder = new FilterViewHolder();
			// The inflated layout's root is cast directly, so new_phone_detail_filter_item must
			// have a TextView as its root.
			holder.text = (TextView) convertView;
			convertView.setTag(holder);
		} else {
			holder = (FilterViewHolder) convertView.getTag();
		}
		holder.text.setText(mList.get(position).name);
		// Both states set background and colour together, since a recycled chip still has the last
		// item's look; selected uses shape_red_no with color_ff7c19.
		if (mList.get(position).selected){
			holder.text.setBackgroundResource(R.drawable.shape_red_no);
			holder.text.setTextColor(mContext.getResources().getColor(R.color.color_ff7c19));

		} else {
			holder.text.setBackgroundResource(R.drawable.shape_uncheck_gray);
			holder.text.setTextColor(mContext.getResources().getColor(R.color.color_666666));

		}
		return convertView;
	}

	static class FilterViewHolder {
		TextView text;
	}
}
