/*
 * Popup as wide as the display and full height, listing Regions and marking the selected one.
 * Tapping a row stores its region in selectedRegions and dismisses the popup. Every dismiss,
 * including an outside touch, passes selectedRegions to showRegion on the host activity. The
 * Context must be a RepairPonitActivity, since it is cast to Activity in init and to that class in
 * getActivity. setDatas fills the list the adapter shares and defaults the selection to the first
 * region.
 */
package com.evsarex.cleint.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.activity.RepairPonitActivity;
import com.evsarex.cleint.adapter.BaseListAdapter;
import com.evsarex.cleint.model.Regions;

import java.util.ArrayList;
import java.util.List;

public class RepairCityPopupWindow extends PopupWindow {

	private final Context mContext;
	private ListView mListView;
	private NewPhoneCityListAdapter mAdapter;
	/**
	 * Same list object is handed to the adapter, so setDatas refills it in place rather than
	 * replacing it.
	 */
	private final List<Regions> regionsList = new ArrayList<Regions>(10);

	public RepairCityPopupWindow(Context context) {
		super(context);
		mContext = context;
		init();
	}

	@SuppressWarnings("deprecation")
	private void init() {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate(R.layout.popup_window_city, null);
		mListView = (ListView) contentView.findViewById(R.id.list_view);
		Display display = ((Activity) mContext).getWindowManager()
				.getDefaultDisplay();
		int windWidth = display.getWidth();

		setContentView(contentView);
		setWidth(windWidth);
		setHeight(LayoutParams.FILL_PARENT);
		setFocusable(true);// 可以获得焦点
		setOutsideTouchable(true);
		update();
		// Background is black with alpha 1, nearly transparent, giving the popup a drawable behind
		// its content.
		setBackgroundDrawable(new ColorDrawable(0x01000000));
		mAdapter = new NewPhoneCityListAdapter(mContext);
		mAdapter.setList(regionsList);
		mListView.setAdapter(mAdapter);
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// Runs after every dismiss, so showRegion can receive null if no data was ever set.
		getActivity().showRegion(selectedRegions);
	}

	public final RepairPonitActivity getActivity() {
		return (RepairPonitActivity) mContext;
	}

	public void setDatas(List<Regions> passRegionsList) {
		// Null or empty input leaves the current list and selection unchanged, but the adapter is
		// still notified.
		if (null != passRegionsList && !passRegionsList.isEmpty()) {
			// An existing selection survives new data; the first region is chosen only when
			// nothing is selected yet.
			if (selectedRegions == null) {
				selectedRegions = passRegionsList.get(0);
			}
			regionsList.clear();
			regionsList.addAll(passRegionsList);
		}
		mAdapter.notifyDataSetChanged();
	}

	Regions selectedRegions;

	public void setSelectedRegions(Regions region) {
		this.selectedRegions = region;
	}

	class NewPhoneCityListAdapter extends BaseListAdapter<Regions> {

		public NewPhoneCityListAdapter(Context context) {
			super(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are reused, so text, tag, icon and click listener are reset on every
			// call.
			if (null == convertView) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.popup_window_city_list_item, null);
			}
			final String item = mList.get(position).regionName;
			TextView textView = (TextView) convertView
					.findViewById(R.id.text_view);
			textView.setText(item);
			// Tag is read back in the click handler to find which region was tapped.
			textView.setTag(position);// 设置位置,在点击的时候用到
			// Needs a non-null selectedRegions; matching is by regionName, so two regions with the
			// same name are both marked.
			if (item.equals(selectedRegions.regionName)) {
				textView.setCompoundDrawablesWithIntrinsicBounds(
						null,
						null,
						mContext.getResources().getDrawable(
								R.drawable.qxjcity_circle2), null);
			} else {
				textView.setCompoundDrawablesWithIntrinsicBounds(
						null,
						null,
						mContext.getResources().getDrawable(
								R.drawable.qxjcity_circle1), null);
			}

			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					TextView textView = (TextView) v
							.findViewById(R.id.text_view);
					int position = (Integer) textView.getTag();
					// Picks the region at the stored position from the adapter's list, then
					// dismisses, which reports it to the activity.
					selectedRegions = getList().get(position);
					dismiss();
				}
			});
			return convertView;
		}
	}

}
