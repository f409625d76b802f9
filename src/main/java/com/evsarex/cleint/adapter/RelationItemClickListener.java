/*
 * Flips a related item's selected flag when its whole row is tapped, in the same way as
 * RelationCheckClickListener. It updates the check button background through the row's holder and
 * calls the RelationAdapter's listener, which in the cart reaches CartGoodsAdapter.
 */
package com.evsarex.cleint.adapter;

import android.view.View;

import com.evsarex.cleint.R;
import com.evsarex.cleint.model.Goods;

/**
 * listView每一项的点击处理类
 *
 */
class RelationItemClickListener implements View.OnClickListener {
	final RelationAdapter adapter;
	private final Goods.Relation relation;
	private final RelationAdapter.RelationViewHolder holder;

	RelationItemClickListener(RelationAdapter adapter, Goods.Relation relation, RelationAdapter.RelationViewHolder holder) {
		this.adapter = adapter;
		this.relation = relation;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		relation.selected = !relation.selected;
		if (relation.selected) {
			holder.checkBox.setBackgroundResource(R.drawable.qxjside_select);
		} else {
            holder.checkBox.setBackgroundResource(R.drawable.recoverlist_circle);
        }
		// The listener must already be set on the adapter, because it is called here without a
		// check.
		adapter.listener.onChanged();
	}
}
