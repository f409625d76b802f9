package com.evsarex.cleint.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.CityListAdapter;
import com.evsarex.cleint.model.Regions;

import java.util.List;

/**
 * Drop-down list of cities under the title bar. Picking a city marks it, closes the window and
 * hands the city to the listener given at construction.
 */
public class CityPopupWindow extends PopupWindow implements CityListAdapter.OnCitySelectedListener {

	private final CityListAdapter.OnCitySelectedListener listener;
	private final CityListAdapter adapter;

	/**
	 * regions is the list shown; the adapter keeps this list itself, so it may be null (nothing
	 * shown). selected, possibly null, is marked.
	 */
	public CityPopupWindow(Context context, CityListAdapter.OnCitySelectedListener listener,
			Regions selected, List<Regions> regions) {
		super(context);
		this.listener = listener;
		View contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_city, null);
		ListView listView = (ListView) contentView.findViewById(R.id.list_view);
		setContentView(contentView);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setOutsideTouchable(true);
		// A background lets outside touches and back dismiss the window; alpha 0x01 keeps it
		// nearly invisible.
		setBackgroundDrawable(new ColorDrawable(0x01000000));
		adapter = new CityListAdapter(context, this, selected);
		adapter.setList(regions);
		listView.setAdapter(adapter);
	}

	/**
	 * Marks region as the selected city and redraws the list.
	 */
	public void notifyDataSetChanged(Regions region) {
		adapter.setSelectedRegion(region);
	}

	@Override
	public void OnSelectedCity(Regions region) {
		adapter.setSelectedRegion(region);
		dismiss();
		listener.OnSelectedCity(region);
	}
}
