/*
 * Volley success callback that copies an installment product detail response field by field into
 * the activity's existing product, then binds it to the views.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.evsarex.cleint.model.NewPhoneDetailModel;

class FenQiProductDetailResponseListener implements Response.Listener<NewPhoneDetailModel> {
	final FenQiProductDetailActivity activity;

	FenQiProductDetailResponseListener(FenQiProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(NewPhoneDetailModel response) {
		loadDetail(response);
	}

	public void loadDetail(NewPhoneDetailModel response) {
		// Only code 2000 is handled; other codes leave the views and the loading dialog as they
		// are.
		if (response.code == 2000) {
			activity.errorView.setVisibility(View.GONE);
			activity.scrollContainer.setVisibility(View.VISIBLE);
			// product is updated in place, so it must be non-null. Unlike the exchange copy, this
			// one takes financings and does not copy jdPrice or activityInfo.
			activity.product.goodsId = response.data.goodsId;
			activity.product.goodsName = response.data.goodsName;
			activity.product.marketPrice = response.data.marketPrice;
			activity.product.exchangePrice = response.data.exchangePrice;
			activity.product.goodsNumber = response.data.goodsNumber;
			activity.product.images = response.data.images;
			activity.product.productId = response.data.productId;
			activity.product.advertise = response.data.advertise;
			activity.product.financings = response.data.financings;
			activity.product.isFinancing = response.data.isFinancing;
			activity.product.service = response.data.service;
			// bindProduct runs after all fields are copied so the views see the new values.
			activity.bindProduct();
		}

	}

}
