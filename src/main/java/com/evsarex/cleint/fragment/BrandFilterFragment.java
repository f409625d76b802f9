/*
 * Brand picker shown inside a drawer. onCreateView inflates the list, wires the clicks and queues
 * the brands request; BrandResponseListener later fills brands and brandAdapter from the reply.
 * Tapping a row marks only that brand, reports it through OnBrandSelectedListener and closes the
 * drawer, while the OK button reports the last tapped brand. Only the three-argument constructor
 * sets drawerLayout and listener, and every click path uses both.
 */
package com.evsarex.cleint.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.BrandFilterAdapter2;
import com.evsarex.cleint.model.Brand;
import com.evsarex.cleint.model.BrandModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class BrandFilterFragment extends BaseFragment implements
		OnClickListener, OnItemClickListener {

	
	/**
	 * Sent as the is_new request parameter; it stays empty unless the three-argument constructor
	 * sets it.
	 */
	private String isNew = "";
	public BrandFilterFragment() {

	}

	public BrandFilterFragment(DrawerLayout drawerLayout,
 	OnBrandSelectedListener listener, String isNew) {
		this.drawerLayout = drawerLayout;
		this.listener = listener;
		this.isNew = isNew;
	}

	private DrawerLayout drawerLayout;
	private OnBrandSelectedListener listener;
	/**
	 * brandList, brandAdapter and brands are package-visible so BrandResponseListener can install
	 * the data; the adapter and list stay null until a successful response.
	 */
	ListView brandList;
	BrandFilterAdapter2 brandAdapter;
	List<Brand> brands;
	/**
	 * Last tapped brand, and the value the OK button reports; null until a row has been clicked.
	 */
	private Brand selectedBrand;

	public interface OnBrandSelectedListener {
		void onBrandSelected(Brand brand);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_new_phone_list_filter,
				null);
		TextView btn_back = (TextView) view.findViewById(R.id.tv_back);
		brandList = (ListView) view.findViewById(R.id.list_view);
		Button ok = (Button) view.findViewById(R.id.btn_ok);

		btn_back.setOnClickListener(this);
		brandList.setOnItemClickListener(this);
		ok.setOnClickListener(this);
		// load data
		loadBrands();
		return view;
	}

	/**
	 * Resets every loaded brand so that, once the tapped row is marked, exactly one row is
	 * selected; before the brands arrive there is nothing to clear.
	 */
	private void clearSelection() {
		if (brands != null && brands.size() > 0) {
			int brandsSize = brands.size();
			for (int i = 0; i < brandsSize; i++) {
				brands.get(i).selected = false;
			}
		}
	}

	/**
	 * Queues the brands request with is_new; the reply goes to BrandResponseListener and failures
	 * go to BrandErrorListener, both holding this fragment.
	 */
	private void loadBrands() {
		RequestQueue queue = RequestManager.getRequestQueue();
		Map<String, String> data = new HashMap<String, String>();
		data.put("is_new", isNew);
		queue.add(new ApiRequest("brands", data, BrandModel.class,
				new BrandResponseListener(this), new BrandErrorListener(this)));
	}

	@Override
	public void onClick(View v) {
		// Only OK reports a brand, and it reports null if no row was tapped; back and OK both
		// close the drawer.
		if (v.getId() == R.id.btn_ok) {
			listener.onBrandSelected(selectedBrand);
		}
		drawerLayout.closeDrawers();
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// The item is read from the adapter, so position 0 is the entry BrandResponseListener
		// prepends.
		selectedBrand = (Brand) arg0.getAdapter().getItem(arg2);
		clearSelection();
		selectedBrand.selected = true;
		// The flags changed in the backing list, so the adapter must redraw to show the new mark.
		brandAdapter.notifyDataSetChanged();
		listener.onBrandSelected(selectedBrand);
		drawerLayout.closeDrawers();
	}

}
