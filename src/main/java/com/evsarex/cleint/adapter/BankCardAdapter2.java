/*
 * Shows a list of plain strings, one per row, each in the single TextView of bank_card_list_item.
 * Rows are recycled through a holder kept in the view tag, and the strings come from
 * BaseListAdapter.setList.
 */
package com.evsarex.cleint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsarex.cleint.R;

public class BankCardAdapter2 extends BaseListAdapter<String> {
    public BankCardAdapter2(Context mContext) {
        super(mContext);
    }

    static class BankCardViewHolder {
        TextView textView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BankCardViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.bank_card_list_item, null);
            viewHolder = new BankCardViewHolder();
            viewHolder.textView = (TextView) convertView.findViewById(R.id.text_view);
            convertView.setTag(viewHolder);
        } else {
            // A reused row already carries the holder that was set when it was inflated, so the
            // lookup by id is not repeated.
            viewHolder = (BankCardViewHolder) convertView.getTag();
        }
        viewHolder.textView.setText(mList.get(position));
        return convertView;
    }
}
