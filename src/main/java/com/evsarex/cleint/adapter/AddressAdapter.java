/*
 * Binds each AddressModel.Address in the inherited list to an address_list_item row showing name,
 * phone, a one-line address and a default-address icon. A row is inflated only when there is no
 * convertView to recycle, and its child views are kept in a ViewHolder stored as the row's tag.
 * Because rows are reused, every text and visibility is rewritten on each bind.
 */
package com.evsarex.cleint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.model.AddressModel;

public class AddressAdapter extends BaseListAdapter<AddressModel.Address> {


    public AddressAdapter(Context context) {
        super(context);
    }

    static class ViewHolder {
        ImageView addressIcon;
        TextView consigneeName;
        TextView addressPhone;
        TextView addressDetail;
        View divider;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.address_list_item, null);
            holder = new ViewHolder();
            holder.addressIcon = (ImageView) convertView.findViewById(R.id.img_address_icon);
            holder.consigneeName = (TextView) convertView.findViewById(R.id.tv_address_name);
            holder.addressPhone = (TextView) convertView.findViewById(R.id.tv_address_phone);
            holder.addressDetail = (TextView) convertView.findViewById(R.id.tv_address_address);
            holder.divider =convertView.findViewById(R.id.driverhorizontal);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final AddressModel.Address address = mList.get(position);
        holder.consigneeName.setText(address.consignee);
        holder.addressPhone.setText(address.addressMobile);
        // Province, city, district and street are joined with no separator, so the row shows them
        // as one run of text.
        holder.addressDetail.setText(address.province + address.city + address.district + address.address);

        // Both branches set visibility because a recycled row may still show the icon from a
        // default address bound earlier.
        if (address.isDefault == 1) {
            holder.addressIcon.setVisibility(View.VISIBLE);
        } else {
            holder.addressIcon.setVisibility(View.GONE);
        }

        // Only the last row hides its divider. With three addresses, position 2 equals size minus
        // 1 and gets GONE, and rows 0 and 1 show it again.
        if (position == mList.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        return convertView;
    }
}
