/*
 * Lists insurance goods by name and marks the good given at construction as selected, with the
 * qxjcity_circle2 drawable and red text; every other row gets qxjcity_circle1 and color_666666.
 */
package com.evsarex.cleint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.model.InsuranceModel;

public class InsuranceGoodAdapter extends BaseListAdapter<InsuranceModel.Insurance.Items.GoodList> {

	public InsuranceGoodAdapter(Context context,InsuranceModel.Insurance.Items.GoodList selectedGood) {
		super(context);
		this.selectedGood = selectedGood;
	}

	/**
	 * The good chosen before; may be null, in which case no row is marked.
	 */
	private InsuranceModel.Insurance.Items.GoodList selectedGood;


	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		InsuranceItemHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.insurance_select_list_item,null);
			holder = new InsuranceItemHolder();
			holder.nameText = (TextView) convertView.findViewById(R.id.text_view);
			convertView.setTag(holder);
		} else {
			holder = (InsuranceItemHolder) convertView.getTag();
		}
		holder.nameText.setText(mList.get(position).name);
		// Selection is matched by name, not by reference, so another object with the same name is
		// still marked. Each branch sets both drawable and color because a reused row keeps the
		// look of the row it last showed.
		if (selectedGood!=null && selectedGood.name.equals(mList.get(position).name)) {
			holder.nameText.setCompoundDrawablesWithIntrinsicBounds(
					mContext.getResources().getDrawable(R.drawable.qxjcity_circle2),
					null, null, null);
			holder.nameText.setTextColor(mContext.getResources().getColor(R.color.red_color));
		} else {
			holder.nameText.setCompoundDrawablesWithIntrinsicBounds(
					mContext.getResources().getDrawable(R.drawable.qxjcity_circle1),
					null, null, null);
			holder.nameText.setTextColor(mContext.getResources().getColor(R.color.color_666666));
		}
		return convertView;
	}

	static class InsuranceItemHolder {
		TextView nameText;
	}
}
