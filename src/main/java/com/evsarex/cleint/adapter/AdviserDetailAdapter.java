/*
 * List adapter that shows each entry as one line of text made of its time and its description.
 */
package com.evsarex.cleint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.model.AdviserDetailModel;

public class AdviserDetailAdapter extends BaseListAdapter<AdviserDetailModel.Success> {
	public AdviserDetailAdapter(Context context) {
		super(context);
	}

	@Override public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Rows are inflated once and their text view is cached in the tag for reuse.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_achievement, null);
			holder = new ViewHolder();
			holder.textView = (TextView) convertView.findViewById(R.id.text_view);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Joins addTime and desc with two spaces; a time "A" and a description "B" show as "A  B".
		holder.textView.setText(mList.get(position).addTime + "  " + mList.get(position).desc);
		return convertView;
	}

	static class ViewHolder {
		TextView textView;
	}
}
