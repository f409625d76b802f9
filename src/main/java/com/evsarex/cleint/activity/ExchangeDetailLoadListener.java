/*
 * Volley success callback that copies a product detail response field by field into the activity's
 * existing phoneDetail object, then redraws the page.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.evsarex.cleint.model.NewPhoneDetailModel;

class ExchangeDetailLoadListener implements Response.Listener<NewPhoneDetailModel> {
	final ExchangeProductDetailActivity activity;

	ExchangeDetailLoadListener(ExchangeProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(NewPhoneDetailModel response) {
		loadDetail(response);
	}

	public void loadDetail(NewPhoneDetailModel response) {
		// Only code 2000 is handled; for any other code this method changes nothing, including the
		// loading dialog and the error view.
		if (response.code == 2000) {
			activity.errorView.setVisibility(View.GONE);
			activity.scrollViewContainer.setVisibility(View.VISIBLE);
			// phoneDetail is updated in place, so it must be non-null, and fields not copied here,
			// such as goodsOther, keep their previous values.
			activity.phoneDetail.goodsId = response.data.goodsId;
			activity.phoneDetail.goodsName = response.data.goodsName;
			activity.phoneDetail.marketPrice = response.data.marketPrice;
			activity.phoneDetail.exchangePrice = response.data.exchangePrice;
			activity.phoneDetail.goodsNumber = response.data.goodsNumber;
			activity.phoneDetail.images = response.data.images;
			activity.phoneDetail.productId = response.data.productId;
			activity.phoneDetail.advertise = response.data.advertise;
			activity.phoneDetail.jdPrice = response.data.jdPrice;
			activity.phoneDetail.activityInfo = response.data.activityInfo;
			activity.phoneDetail.isFinancing = response.data.isFinancing;
			activity.phoneDetail.service = response.data.service;
			// showPhoneDetail runs last so it reads the freshly copied fields.
			activity.showPhoneDetail();
		}
	}
}
