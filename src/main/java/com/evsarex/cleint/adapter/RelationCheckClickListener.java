/*
 * Flips a related item's selected flag when its check button is tapped. It also updates the button
 * background through the row's holder and calls the RelationAdapter's listener. Inside the cart,
 * that listener forwards the call to CartGoodsAdapter's change listener.
 */
package com.evsarex.cleint.adapter;

import android.view.View;

import com.evsarex.cleint.R;
import com.evsarex.cleint.model.Goods;

/**
 * 虚拟购物的复选框的点击事件类
 */
class RelationCheckClickListener implements View.OnClickListener {
	final RelationAdapter adapter;
	private final Goods.Relation relation;
	private final RelationAdapter.RelationViewHolder holder;

	RelationCheckClickListener(RelationAdapter adapter, Goods.Relation relation, RelationAdapter.RelationViewHolder holder) {
		this.adapter = adapter;
		this.relation = relation;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		relation.selected = !relation.selected;
		if (relation.selected) {
			holder. checkBox.setBackgroundResource(R.drawable.qxjside_select);
		} else {
            holder.checkBox.setBackgroundResource(R.drawable.recoverlist_circle);
        }
		// The flag is stored on the Relation, so the next bind of this row redraws the same state.
		adapter.listener.onChanged();
	}
}
