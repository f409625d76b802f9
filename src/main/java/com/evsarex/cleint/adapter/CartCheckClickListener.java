/*
 * Toggles a cart item's selection when its check button is tapped. It flips the selected flag on
 * the Goods, swaps the button background to match, and calls the adapter's change listener. The
 * flag lives on the Goods object rather than on the view, so getView redraws it correctly after
 * the row is recycled.
 */
package com.evsarex.cleint.adapter;

import android.view.View;

import com.evsarex.cleint.R;
import com.evsarex.cleint.model.Goods;

/**
 * 购物车复选框的点击事件类
 *
 */
class CartCheckClickListener implements View.OnClickListener {
    final CartGoodsAdapter adapter;
    private final Goods goods;
    private final CartGoodsAdapter.CartViewHolder holder;

    CartCheckClickListener(CartGoodsAdapter adapter, Goods goods, CartGoodsAdapter.CartViewHolder holder) {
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
        // changeListener has to be set through setChangeListener before the first tap, because it
        // is called here without a check.
        adapter.changeListener.onChanged();
    }
}
