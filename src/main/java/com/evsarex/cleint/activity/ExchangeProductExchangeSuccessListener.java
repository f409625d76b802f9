package com.evsarex.cleint.activity;

import android.os.Bundle;

import com.android.volley.Response;
import com.evsarex.cleint.model.BaseModel;

/**
 * Success callback for ExchangeProductDetailActivity. It continues to
 * ActivityConfirmOrderActivity.
 */
class ExchangeProductExchangeSuccessListener implements Response.Listener
{
    final ExchangeProductDetailActivity activity;

    ExchangeProductExchangeSuccessListener(final ExchangeProductDetailActivity act){ activity = act; }

    public void onExchangeSucceeded(final BaseModel response)
    {
        this.activity.loadingDialog.dismiss();

        // The response body is never read. The bundle is built only from phoneDetail and the
        // current selection.
        final Bundle bundle = new Bundle();
        bundle.putString("goods_id", this.activity.phoneDetail.goodsId);
        bundle.putString("product_id", this.activity.phoneDetail.productId);
        bundle.putString("goods_other", this.activity.getSelectedGoodsIds());
        bundle.putInt("goods_number", this.activity.phoneDetail.number);

        this.activity.openActivity(ActivityConfirmOrderActivity.class, bundle);
    }

    @Override
    public void onResponse(final Object response)
    {
        onExchangeSucceeded((BaseModel) response);
    }
}
