/*
 * Volley success callback that replaces the activity's phoneDetail with the response data, clears
 * every goodsOther selection and redraws the detail page.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.evsarex.cleint.model.NewPhoneDetailModel;

class ExchangeDetailResponseListener implements Response.Listener<NewPhoneDetailModel> {
	final ExchangeProductDetailActivity activity;

	ExchangeDetailResponseListener(ExchangeProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(NewPhoneDetailModel response) {
		loadDetail(response);
	}

	public void loadDetail(NewPhoneDetailModel response) {
		if (response.code == 2000) {
			activity.errorView.setVisibility(View.GONE);
			activity.scrollViewContainer.setVisibility(View.VISIBLE);
			// This swaps in the response object itself, so fields the response lacks are not
			// carried over from the old detail.
			activity.phoneDetail = response.data;
			// A null goodsOther list is skipped. Otherwise each entry's selected flag is reset, so
			// the page starts with none chosen.
			if (activity.phoneDetail.goodsOther != null) {
				int size = activity.phoneDetail.goodsOther.size();
				for (int i = 0; i < size; i++) {
					activity.phoneDetail.goodsOther.get(i).selected = false;
				}
			}
			activity.showPhoneDetail();
		}
	}
}
