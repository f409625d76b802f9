/*
 * Renders each assessment result row as two text views: a heading built from the result's key and
 * name, with its value beneath. getView reuses recycled rows through the ViewHolder kept in the
 * row's tag, so inflating and finding views happen only once per row view.
 */
package com.evsarex.cleint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.model.AssessResultModel;

public class AssessResultAdapter extends BaseListAdapter<AssessResultModel.Assess.AssessResult> {
	
	public AssessResultAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.evalustion_result_item, null);
			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.tv_result_title);
			holder.word = (TextView) convertView.findViewById(R.id.tv_result_wrod);
			
			convertView.setTag(holder);
		}
		else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		AssessResultModel.Assess.AssessResult assessResult = mList.get(position);
		// A result with key "2" and name "Battery" shows as "2.Battery:".
		holder.title.setText(assessResult.key+"."+assessResult.name+":");
		holder.word.setText(assessResult.value);
				
		return convertView;
	}
	
	static class ViewHolder {
		TextView title;
		TextView word;
	}

}
