/*
 * Toggles a cart item's selection when its whole row is tapped, in the same way as
 * CartCheckClickListener. It flips Goods.selected, swaps the check button background through the
 * row's holder and notifies the adapter's changeListener. CartGoodsAdapter.getView replaces this
 * listener on every bind, so the holder and the goods stay paired.
 */
package com.evsarex.cleint.adapter;

import android.view.View;

import com.evsarex.cleint.R;
import com.evsarex.cleint.model.Goods;

/**
 * listView每一项的点击处理类
 *
 */
class CartItemClickListener implements View.OnClickListener {
    final CartGoodsAdapter adapter;
    private final Goods goods;
    private final CartGoodsAdapter.CartViewHolder holder;

    CartItemClickListener(CartGoodsAdapter adapter, Goods goods, CartGoodsAdapter.CartViewHolder holder) {
        this.adapter = adapter;
        this.goods = goods;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        goods.selected = !goods.selected;
        if (goods.selected) {
            holder.checkBox.setBackgroundResource(R.drawable.qxjside_select);
        } else {
            holder.checkBox.setBackgroundResource(R.drawable.recoverlist_circle);
        }
        // changeListener must already be set through setChangeListener, because it is called here
        // without a check.
        adapter.changeListener.onChanged();
    }
}
