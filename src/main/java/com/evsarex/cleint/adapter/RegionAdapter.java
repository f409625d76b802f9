/*
 * Shows each region's regionName in a single text_view row. A row is inflated once and then
 * reused, with its TextView kept in a holder stored in the view's tag so the lookup is not
 * repeated.
 */
package com.evsarex.cleint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.model.Regions;

public class RegionAdapter extends BaseListAdapter<Regions> {

	public RegionAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		RegionHolder holder;
		if (convertView == null) {

			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.text_view, null);
			holder = new RegionHolder();
			holder.nameText = (TextView) convertView.findViewById(R.id.text_view);
			convertView.setTag(holder);
		} else {
			holder = (RegionHolder) convertView.getTag();
		}
		Regions model = mList.get(position);
		holder.nameText.setText(model.regionName);
		return convertView;
	}

	static class RegionHolder {
		TextView nameText;
	}
}
