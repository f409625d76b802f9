/*
 * Binds each BancardManageModel.BancardManage to a bancard_list_item row showing the bank name, a
 * masked card tail and the account holder. It inflates a row only when convertView is null, keeps
 * its views in a tagged ViewHolder, and resets every field on each bind.
 */
package com.evsarex.cleint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.model.BancardManageModel;

public class BankCardAdapter extends BaseListAdapter<BancardManageModel.BancardManage> {

    public BankCardAdapter(Context context) {
        super(context);
    }

    static class ViewHolder {
        TextView bankName;
        TextView cardTail;
        TextView accountName;
        View divider;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.bancard_list_item, null);
            holder = new ViewHolder();
            holder.bankName = (TextView) convertView.findViewById(R.id.tv_bandcard_name);
            holder.cardTail = (TextView) convertView.findViewById(R.id.tv_bandcard_num);
            holder.accountName = (TextView) convertView.findViewById(R.id.tv_bandcard_countname);
            holder.divider = convertView.findViewById(R.id.driverhorizontal);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BancardManageModel.BancardManage bancardManage = mList.get(position);
        holder.bankName.setText(bancardManage.bankName);
        // Only the last four characters are shown after the 尾号 prefix, so 6222021234567890 gives
        // 尾号7890. A null number, or one of four characters or fewer, goes to the else branch and
        // clears the text so a recycled row keeps no stale tail.
        if (bancardManage.cardNumber != null && bancardManage.cardNumber.length() > 4) {
            holder.cardTail.setText("尾号" + bancardManage.cardNumber.substring(bancardManage.cardNumber.length() - 4, bancardManage.cardNumber.length()));
        } else {
            holder.cardTail.setText("");
        }
        holder.accountName.setText(bancardManage.accountName);

        // The final row drops its divider, and every other row shows it again in case it was
        // hidden on an earlier bind.
        if (position == mList.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
