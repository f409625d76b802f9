/*
 * Shows each Brand's brandName in a brand_item row, reusing rows through a holder kept as the view
 * tag.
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
 * 品牌列表适配器
 * 
 */
public class BrandAdapter extends BaseListAdapter<Brand> {

	public BrandAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BrandViewHolder holder;
		// Inflation and the view lookup happen only for a new row; a recycled row gives back its
		// holder from getTag.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.brand_item, null);
			holder = new BrandViewHolder();
			holder.text = (TextView) convertView.findViewById(R.id.brand_text);
			convertView.setTag(holder);
		} else {
			holder = (BrandViewHolder) convertView.getTag();
		}
		Brand brand = mList.get(position);
		holder.text.setText(brand.brandName);
		return convertView;
	}

	static class BrandViewHolder {
		TextView text;
	}
}
