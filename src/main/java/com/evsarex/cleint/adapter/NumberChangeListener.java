/*
 * Stores the quantity picked in a cart row's NumberButton on its Goods and notifies the cart
 * listener. Reaching exactly 5 also shows a toast about the per-user limit of five of the same
 * item.
 */
package com.evsarex.cleint.adapter;

import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.model.Goods;
import com.evsarex.cleint.view.NumberButton;

/**
 * 选择数量的点击事件
 *
 */
class NumberChangeListener implements NumberButton.OnClickGetNumberListener {
    final CartGoodsAdapter adapter;
    private final Goods goods;

    NumberChangeListener(CartGoodsAdapter adapter, Goods goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onClickGetNumber(int number) {
        goods.number = number;
        adapter.changeListener.onChanged();
        // Only the value 5 shows the toast, and the listener has already been notified by then.
        if (number == 5) {
            ToastUtil.show(adapter.mContext, "每个用户限购同款商品5件");
        }
    }
}
