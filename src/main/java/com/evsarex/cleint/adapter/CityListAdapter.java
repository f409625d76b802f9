/*
 * Lists regions by name and marks the one whose regionName equals the current selection; a tap on
 * a name hands that region to an OnCitySelectedListener through CityItemClickListener. The adapter
 * never changes the selection on a tap, so the mark moves only when setSelectedRegion is called,
 * which also redraws the list.
 */
package com.evsarex.cleint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.model.Regions;

/**
 * 城市选择适配器
 * 
 * 
 */
public class CityListAdapter extends BaseListAdapter<Regions>
{

	public interface OnCitySelectedListener
	{
		void OnSelectedCity(Regions region);
	}

	public CityListAdapter(Context context, OnCitySelectedListener listener, Regions defaultRegion)
	{
		super(context);
		this.listener = listener;
		this.selectedRegion = defaultRegion;
	}


	public void setSelectedRegion(Regions selectedRegion)
	{
		this.selectedRegion = selectedRegion;
		notifyDataSetChanged();
	}

	/**
	 * Package-visible so CityItemClickListener can reach it.
	 */
	OnCitySelectedListener listener;
	private Regions selectedRegion;

	public View getView(int position, View convertView, ViewGroup parent)
	{
		CityViewHolder holder;
		if (convertView == null)
		{
			convertView = LayoutInflater.from(mContext).inflate(R.layout.popup_window_city_list_item, null);
			holder = new CityViewHolder();
			holder.nameText = (TextView) convertView.findViewById(R.id.text_view);
			convertView.setTag(holder);
		} else
		{
			holder = (CityViewHolder) convertView.getTag();
		}
		holder.nameText.setText(mList.get(position).regionName);
		// Matching is by name, so every region with an equal regionName is marked; a null
		// selection leaves all rows with the unmarked icon.
		if (selectedRegion != null
				&& selectedRegion.regionName.equals(mList.get(position).regionName))
		{
			holder.nameText.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.qxjcity_circle2), null);
		} else
		{
			holder.nameText.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.qxjcity_circle1), null);
		}
		// A new listener is set on each bind so a recycled row reports the position it now shows.
		holder.nameText.setOnClickListener(new CityItemClickListener(this,position));

		return convertView;
	}

	static class CityViewHolder
	{
		TextView nameText;
	}
}
