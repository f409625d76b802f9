/*
 * Lists brands for filtering. Each row shows brandName with a right-hand icon that marks whether
 * the brand's selected flag is set, and rows are reused through a tag holder.
 */
package com.evsarex.cleint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.model.Brand;

/**
 * 手机列表页面品牌筛选List适配器
 * 
 * 
 */
public class BrandFilterAdapter2 extends BaseListAdapter<Brand> {
	public BrandFilterAdapter2(Context context) {
		super(context);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BrandFilterViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.new_phone_list_filter_list_item, null);
			holder = new BrandFilterViewHolder();
			// The text_view label is the only view per row, and it carries both the name and the
			// icon.
			holder.text = (TextView) convertView.findViewById(R.id.text_view);
			convertView.setTag(holder);
		} else {
			holder = (BrandFilterViewHolder) convertView.getTag();
		}
		// Both branches set the icon because a recycled row still carries the previous brand's
		// icon; a selected brand gets qxjside_select and any other gets qxjcity_circle1.
		if (mList.get(position).selected){
			holder.text.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.qxjside_select), null);
		} else {
			holder.text.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.qxjcity_circle1), null);
		}
		holder.text.setText(mList.get(position).brandName);
		return convertView;
	}

	static class BrandFilterViewHolder {
		TextView text;
	}
}
