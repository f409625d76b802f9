/*
 * Volley success callback for the product detail request: with code 2000 it hides the error view,
 * shows the content, stores the product and calls bindProduct. Other codes leave the views as they
 * were.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.evsarex.cleint.model.NewPhoneDetailModel;

class PhoneDetailResponseListener implements Response.Listener<NewPhoneDetailModel> {
	final FenQiProductDetailActivity activity;

	PhoneDetailResponseListener(final FenQiProductDetailActivity activity) {
		this.activity = activity;
	}

@Override
public void onResponse(NewPhoneDetailModel response) {
	if (response.code == 2000) {
		activity.errorView.setVisibility(View.GONE);
		activity.scrollContainer.setVisibility(View.VISIBLE);
		activity.product = response.data;
		// Every goodsOther entry is set to unselected before binding; a null list is skipped.
		if (activity.product.goodsOther != null) {
			int size = activity.product.goodsOther.size();
			for (int i = 0; i < size; i++) {
				activity.product.goodsOther.get(i).selected = false;
			}
		}
		// 加载完成
		activity.bindProduct();
	}
}
}
