/*
 * Binds assessment-condition groups to list rows. Each row shows a step number, a title, a
 * word-wrapped set of option chips built from the condition's list, and a text block joining the
 * options' descriptions. Clicks on chips and on the title bar go to ConditionClickListener and
 * ConditionToggleListener. Those receive this adapter, the row's holder and, for chips, the chip,
 * the condition and the row position. The title style depends on whether the options panel is
 * visible and whether the tab text is empty.
 */
package com.evsarex.cleint.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.util.ScreenUtils;
import com.evsarex.cleint.model.MachineAssessModel;
import com.evsarex.cleint.view.WordWrapLayout;

public class GroupsAdapter extends BaseListAdapter<MachineAssessModel.MachineAssess.AssessmentOfCondition> {

	/**
	 * These listeners are only stored by the setters. Handing them to callers is left to the code
	 * that gets this adapter.
	 */
	OnMoreClickListener clickListener;
	 int checkedPosition;
	 OnGroupChangeListener itemSelectListener;
	 
	public interface OnMoreClickListener {
		void onMore();
	};
	
	public interface OnGroupChangeListener{
		/**
		 * The interface reports a group index and an item index within that group.
		 */
		void onChange(int groupPostion, int itemPostion);
	};
	
	public GroupsAdapter(Context context) {
		super(context);
	}

	public void setOnMoreClickListener(OnMoreClickListener listener) {
		clickListener = listener;
	}
	
	public void setOnGroupChangeListener(OnGroupChangeListener listener) {
		itemSelectListener = listener;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.groups_item, null);
			holder = new ViewHolder();
			holder.num = (TextView) convertView.findViewById(R.id.groups_num);
			holder.dot = convertView.findViewById(R.id.groups_dot);
			holder.title = (TextView) convertView.findViewById(R.id.tv_groups_title);
			holder.groups = (LinearLayout) convertView.findViewById(R.id.lat_groups);
			holder.wrapLayout = (WordWrapLayout) convertView.findViewById(R.id.noscrollgridview);
			holder.show = (TextView) convertView.findViewById(R.id.tv_show);
			holder.titleLayout = (LinearLayout) convertView.findViewById(R.id.lat_groups_title);
			holder.tab = (TextView)convertView.findViewById(R.id.tv_groups_tab);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final MachineAssessModel.MachineAssess.AssessmentOfCondition conditon = mList.get(position);
		// The options panel is tagged with its row position so code that holds only the view can
		// find the row.
		holder.groups.setTag(position);
		holder.num.setText(conditon.key);
		holder.title.setText(conditon.name);
		// Only the condition whose key is "1" forces its panel visible here. Other rows keep
		// whatever visibility their view already has.
		if (conditon.key.equals("1")) {
			holder.groups.setVisibility(View.VISIBLE);
			holder.num.setTextColor(mContext.getResources().getColor(R.color.black));
			holder.dot.setBackgroundResource(R.drawable.dot_gray);
			holder.title.setBackgroundResource(R.drawable.pg3_buzoubg3);
			holder.title.setTextColor(mContext.getResources().getColor(R.color.black));
		}
		// Chips are rebuilt on every bind. Without this clear, a recycled row would gather the
		// chips of every condition it has shown.
		holder.wrapLayout.removeAllViews();

		for (int i = 0; i < conditon.list.size(); i++) {
			final TextView textView = new TextView(mContext);
			textView.setPadding(20,20,20,20);
			// Each chip is half the screen width minus 35 pixels, so two fit per line. On a
			// 1080-pixel screen that is 505.
			textView.setWidth(ScreenUtils.getInstance(mContext).getScreenWidth() / 2 - 35);
			textView.setGravity(Gravity.CENTER);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
			textView.setText(conditon.list.get(i).name);
			// The tag carries the option itself, and every chip starts unchecked whatever was
			// chosen before this bind.
			textView.setTag(conditon.list.get(i));
			textView.setBackgroundResource(R.drawable.shape_uncheck_gray);
			textView.setTextColor(mContext.getResources().getColor(R.color.gray_text_2));
			textView.setOnClickListener(new ConditionClickListener(this, holder, textView, conditon, position));
			holder.wrapLayout.addView(textView);

		}
		
		StringBuilder builder = new StringBuilder();
		for (int j = 0; j < conditon.list.size(); j++) {
			// Empty descriptions are skipped and each kept one ends with a newline. Descriptions
			// "A", "" and "B" give "A\nB\n". Each desc must be non-null for equals to be called.
			if (!conditon.list.get(j).desc.equals("")) {
				builder.append(conditon.list.get(j).desc).append("\n");
			}
		}
		holder.show.setText(builder);
		holder.titleLayout.setOnClickListener(new ConditionToggleListener(this, holder));

		// tab is never written in this method, so the highlight reflects whatever text the view
		// already holds. Empty text gives the plain style and any text gives the green one.
		if (holder.groups.getVisibility() == View.VISIBLE) {
			if (holder.tab.getText().equals("")) {
				holder.num.setTextColor(mContext.getResources().getColor(R.color.mian_black));
				holder.dot.setBackgroundResource(R.drawable.dot_gray);
				holder.title.setBackgroundResource(R.drawable.pg3_buzoubg3);
				holder.title.setTextColor(mContext.getResources().getColor(R.color.mian_black));
			} else {
				holder.num.setTextColor(mContext.getResources().getColor(R.color.green_color));
				holder.dot.setBackgroundResource(R.drawable.dot_green);
				holder.title.setBackgroundResource(R.drawable.pg3_buzoubg1);
				holder.title.setTextColor(mContext.getResources().getColor(R.color.white));
			}
		}
		return convertView;
	}

	static class ViewHolder {
		TextView num;
		View dot;
		TextView title;
		LinearLayout groups;
		TextView show;
		WordWrapLayout wrapLayout;
		LinearLayout titleLayout;
		TextView tab;
	}

}
