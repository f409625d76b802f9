/*
 * Copies a loaded product detail into the activity's product object field by field, then asks the
 * activity to bind it to the views. onResponse casts the untyped Volley result to
 * NewPhoneDetailModel, so the request must deliver that type.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.NewPhoneDetailModel;

class NewPhoneDetailSuccessListener implements Response.Listener {

    final NewPhoneDetailActivity activity;

    NewPhoneDetailSuccessListener(NewPhoneDetailActivity activity) {
        this.activity = activity;
    }

    public void onDetailLoaded(NewPhoneDetailModel model) {
        // Only code 2000 updates the product; any other code leaves the screen as it was and shows
        // no message.
        if (model.code == 2000) {
            activity.product.goodsId = model.data.goodsId;
            activity.product.goodsName = model.data.goodsName;
            activity.product.marketPrice = model.data.marketPrice;
            activity.product.exchangePrice = model.data.exchangePrice;
            activity.product.goodsNumber = model.data.goodsNumber;
            activity.product.images = model.data.images;
            activity.product.productId = model.data.productId;
            activity.product.advertise = model.data.advertise;
            activity.product.jdPrice = model.data.jdPrice;
            activity.product.activityInfo = model.data.activityInfo;
            activity.product.isFinancing = model.data.isFinancing;
            activity.product.service = model.data.service;
            // bindProduct runs after every field is copied, so it sees the whole product.
            activity.bindProduct();
        }

    }

    @Override
    public void onResponse(Object response) {
        onDetailLoaded((NewPhoneDetailModel) response);
    }
}
