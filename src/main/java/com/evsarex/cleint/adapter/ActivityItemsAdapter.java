/*
 * Outer list adapter where each row shows a titled group: a coloured name label, a nested
 * non-scrolling list of the group's items and an optional more link. Each bind gives the nested
 * list a fresh ActivityItemAdapter and new click listeners, which open item screens or the group's
 * full list.
 */
package com.evsarex.cleint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.model.ActivityItemsModel;
import com.evsarex.cleint.view.NoScrollListView;

public class ActivityItemsAdapter extends BaseListAdapter<ActivityItemsModel.Data> {
	/**
	 * Keeps only the inner adapter from the latest bind; rows bound earlier keep their own.
	 */
	private ActivityItemAdapter adapter;

	public ActivityItemsAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ActivityItemsViewHolder holder = null;
		// A fresh row inflates the layout and caches its views in a holder tag, and recycled rows
		// reuse that holder.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.pic_first_item, null);
			holder = new ActivityItemsViewHolder();
			holder.listView = (NoScrollListView) convertView.findViewById(R.id.no_scroll_typeitem_view);
			holder.nameText = (TextView) convertView.findViewById(R.id.text_name);
			holder.moreText = (TextView) convertView.findViewById(R.id.text_title);
			holder.lineView = convertView.findViewById(R.id.line_view);
			convertView.setTag(holder);
		} else {
			holder = (ActivityItemsViewHolder) convertView.getTag();
		}

		ActivityItemsModel.Data data = mList.get(position);
		holder.listView.setFocusable(false);
		// A new inner adapter is built on each bind; rows with a null list get no adapter.
		if (data.list != null) {
			adapter = new ActivityItemAdapter(mContext);
			holder.listView.setAdapter(adapter);
			adapter.setList(data.list);
			adapter.notifyDataSetChanged();
		} else {
			holder.listView.setAdapter(null);
		}

		int namebg_resid, line_resid;
		// Colours cycle every three rows; for example position 4 gives 4 % 3 = 1, so it gets label
		// background 2 and line colour 2.
		if (position % 3 == 0) {
			namebg_resid = R.drawable.home_labbg1;
		} else if (position % 3 == 1) {
			namebg_resid = R.drawable.home_labbg2;
		} else {
			namebg_resid = R.drawable.home_labbg3;
		}

		if (position % 3 == 0) {
			line_resid = R.color.line1;
		} else if (position % 3 == 1) {
			line_resid = R.color.line2;
		} else {
			line_resid = R.color.line3;
		}

		holder.lineView.setBackgroundResource(line_resid);
		holder.nameText.setText(data.name);
		holder.nameText.setBackgroundResource(namebg_resid);

		// The more link shows for any non-empty more value; more must not be null here.
		if (data.more.equals("")) {
			holder.moreText.setVisibility(View.GONE);
		} else {
			holder.moreText.setVisibility(View.VISIBLE);
		}

		holder.moreText.setText("更多 >");
		// Listeners are replaced on every bind, so a recycled row acts on its current data.
		holder.listView.setOnItemClickListener(new ActivityItemClickListener(this));
		holder.moreText.setOnClickListener(new ActivityMoreClickListener(this, data));

		return convertView;
	}

	static class ActivityItemsViewHolder {
		NoScrollListView listView;
		TextView nameText;
		TextView moreText;
		View lineView;
	}
}
