/*
 * Lists the related items nested under one cart goods row, each with its name, price and a check
 * button. Each bind attaches a RelationCheckClickListener and a RelationItemClickListener. Both
 * flip Relation.selected and call listener, which CartGoodsAdapter sets to itself so that the
 * change reaches the cart listener.
 */
package com.evsarex.cleint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.TextSpanUtil;
import com.evsarex.cleint.model.Goods;

public class RelationAdapter extends BaseListAdapter<Goods.Relation> {

    static class RelationViewHolder {
        TextView title;
        TextView price;
        Button checkBox;
    }

    /**
     * Must be set before the first tap, because both click listeners call it without a check.
     * CartGoodsAdapter sets it right after it creates this adapter.
     */
    OnRelationChangedListener listener;

    public RelationAdapter(Context mContext) {
        super(mContext);
    }

    public interface OnRelationChangedListener {
        void onChanged();
    }

    public void setListener(OnRelationChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RelationViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.shopping_xuni_item, null);
            viewHolder = new RelationViewHolder();
            viewHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.price = (TextView) convertView.findViewById(R.id.tv_price);
            viewHolder.checkBox = (Button) convertView.findViewById(R.id.check_box);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RelationViewHolder) convertView.getTag();
        }

        final Goods.Relation relation = mList.get(position);
        viewHolder.title.setText(relation.goodsName);

        // Uses the same price format as the cart rows: the sign is 6 px smaller, followed by
        // marketPrice only.
        viewHolder.price.setText(TextSpanUtil.createSizedSpan("¥ ", (int) (viewHolder.price.getTextSize() - 6)));
        viewHolder.price.append(StringUtils.formatPrice(relation.marketPrice));

        // The background follows the stored flag, so a recycled row shows this item's own state.
        if (relation.selected) {
            viewHolder.checkBox.setBackgroundResource(R.drawable.qxjside_select);
        } else {
            viewHolder.checkBox.setBackgroundResource(R.drawable.recoverlist_circle);
        }

        // New listeners are made on each bind and capture this row's relation and holder.
        viewHolder.checkBox.setOnClickListener(new RelationCheckClickListener(this, relation, viewHolder));

        // Tapping anywhere on the row toggles the selection in the same way as the check button.
        convertView.setOnClickListener(new RelationItemClickListener(this, relation, viewHolder));
        return convertView;
    }
}
