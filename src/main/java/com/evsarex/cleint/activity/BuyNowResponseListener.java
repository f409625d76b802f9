/*
 * Handles the order reply by closing the loading dialog and opening ActivityConfirmOrderActivity.
 * It passes the current detail's goods and product ids, an empty goods_other and a quantity of 1.
 */
package com.evsarex.cleint.activity;

import android.os.Bundle;

import com.android.volley.Response.Listener;
import com.evsarex.cleint.model.BaseModel;

/**
 * 下单之后 回调
 */
class BuyNowResponseListener implements
		Listener<BaseModel> {

	final ActivityDetailActivity activity;

	BuyNowResponseListener(ActivityDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * The reply body is not read, so reaching this callback is enough to open the confirm page.
	 */
	public void handleBuyNowResponse(BaseModel response) {
		activity.loadingDialog.dismiss();
		Bundle bundle = new Bundle();
		bundle.putString("goods_id", activity.detail.goods_id);
		bundle.putString("product_id", activity.detail.product_id);
		bundle.putString("goods_other", "");
		bundle.putInt("goods_number", 1);
		activity.openActivity(ActivityConfirmOrderActivity.class, bundle);
	}

	@Override
	public void onResponse(BaseModel response) {
		handleBuyNowResponse(response);
	}
}
