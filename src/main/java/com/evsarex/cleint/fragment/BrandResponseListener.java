/*
 * Handles the brands reply for BrandFilterFragment. On code 2000 it builds a fresh list with one
 * extra leading entry followed by the server brands, then attaches a new BrandFilterAdapter2 to
 * the fragment's list view. Any other code leaves the fragment's list as it was.
 */
package com.evsarex.cleint.fragment;

import com.android.volley.Response.Listener;
import com.evsarex.cleint.adapter.BrandFilterAdapter2;
import com.evsarex.cleint.model.Brand;
import com.evsarex.cleint.model.BrandModel;

import java.util.ArrayList;

class BrandResponseListener implements Listener {

	final BrandFilterFragment owner;

	BrandResponseListener(BrandFilterFragment brandFilterFragment) {
		super();
		owner = brandFilterFragment;
	}

	@Override
	public void onResponse(Object arg0) {
		onBrandsResponse((BrandModel) arg0);
	}

	public void onBrandsResponse(BrandModel brandModel) {
		if (brandModel.code == 2000) {
			// The leading entry has an empty brandId and starts selected, so the list opens with
			// that row marked.
			Brand allBrand = new Brand();
			allBrand.brandId = "";
			allBrand.brandName = "全部";
			allBrand.selected = true;
			owner.brands = new ArrayList<Brand>();
			owner.brands.add(allBrand);
			owner.brands.addAll(brandModel.data);
			owner.brandAdapter = new BrandFilterAdapter2(owner.getActivity());
			owner.brandAdapter.setList(owner.brands);
			owner.brandList.setAdapter(owner.brandAdapter);
		}
	}
}
