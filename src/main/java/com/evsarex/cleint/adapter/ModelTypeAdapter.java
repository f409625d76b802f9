/*
 * Shows each brand model's modelName in a one-line row, reusing inflated rows through a holder
 * stored in the view's tag.
 */
package com.evsarex.cleint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.model.GetBrandModel;

public class ModelTypeAdapter extends BaseListAdapter<GetBrandModel.GetBrand.GetModel> {

	public ModelTypeAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		ModelTypeHolder holder;
		if (convertView == null) {

			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.type_item, null);
			holder = new ModelTypeHolder();
			holder.nameText = (TextView) convertView
					.findViewById(R.id.typename);
			convertView.setTag(holder);
		} else {
			holder = (ModelTypeHolder) convertView.getTag();
		}
		GetBrandModel.GetBrand.GetModel getModel = mList.get(position);

		holder.nameText.setText(getModel.modelName);
		return convertView;
	}

	/**
	 * Unlike the other holders this is an inner, non-static class, so each instance holds a
	 * reference to its adapter.
	 */
	public class ModelTypeHolder {
		TextView nameText;
		
	}

}
