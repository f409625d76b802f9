/*
 * Copies each change of a check box's state into the selected flag of the one Goods it was built
 * with, so the choice is kept on the model instead of the view.
 */
package com.evsarex.cleint.adapter;

import android.widget.CompoundButton;

import com.evsarex.cleint.model.Goods;

class OtherGoodsCheckListener implements CompoundButton.OnCheckedChangeListener {

    final OtherGoodsAdapter owner;
    private final Goods goods;

    OtherGoodsCheckListener(OtherGoodsAdapter owner, Goods goods) {
        this.owner = owner;
        this.goods = goods;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        goods.selected = isChecked;
    }
}
