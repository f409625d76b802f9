/*
 * Volley success callback for the product detail. On code 2000 it stores response.data as product,
 * sets selected to false on each goodsOther entry and then calls bindProduct.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.NewPhoneDetailModel;

class PhoneDetailResponseListener2 implements Response.Listener<NewPhoneDetailModel> {

	final NewPhoneDetailActivity activity;

	PhoneDetailResponseListener2(NewPhoneDetailActivity activity) {
		this.activity = activity;
	}

	public void handleDetailResponse(NewPhoneDetailModel response) {
		// For any other code nothing happens: product is kept, no toast is shown and bindProduct
		// is not called.
		if (response.code == 2000) {
			this.activity.product = response.data;
			// goodsOther may be null, so the deselect loop runs only when the list is present.
			if (this.activity.product.goodsOther != null) {
				int count = this.activity.product.goodsOther.size();
				for (int i = 0; i < count; i ++) {
					this.activity.product.goodsOther.get(i).selected = false;
				}
			}
			// 填充数据
			this.activity.bindProduct();
		}
	}

	@Override
	public void onResponse(NewPhoneDetailModel response) {
		handleDetailResponse(response);
	}

}
