/*
 * Binds the goods of an order detail to list rows. The orderType field picks between two layouts.
 * Type 1 shows an icon plus the self-assessed price and, once isFinalAssess is non-zero, the final
 * assessed price, and it hides the plain price line. Any other type shows the plain price line and
 * hides both assessment lines. Every visibility is set in both branches because views are
 * recycled.
 */
package com.evsarex.cleint.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.model.OrderDetailModel;

@SuppressLint("InflateParams")
public class DetailedOrderAdapter extends BaseListAdapter<OrderDetailModel.OrderDetail.orderItem.Good> {
    
    public DetailedOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.detailed_list_item, null);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.selfAssessment = (TextView) convertView.findViewById(R.id.self_assessment);
            holder.selfFinal = (TextView) convertView.findViewById(R.id.self_final);
            holder.divider=convertView.findViewById(R.id.divder);
            holder.icon=(ImageView)convertView.findViewById(R.id.image_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The last row hides its divider, and every other row shows it again in case the view was
        // recycled from the last position.
        if (position==mList.size()-1){
            holder.divider.setVisibility(View.GONE);
        }else{
            holder.divider.setVisibility(View.VISIBLE);
        }

        OrderDetailModel.OrderDetail.orderItem.Good good = mList.get(position);
        if (good.orderType == 1) {
            holder.icon.setBackgroundResource(R.drawable.myorder_oldicon);
            holder.price.setVisibility(View.GONE);
            // The final price line appears only when isFinalAssess is non-zero.
            if (good.isFinalAssess==0){
                holder.selfFinal.setVisibility(View.GONE);
           }else{
                holder.selfFinal.setVisibility(View.VISIBLE);
                holder.selfFinal.setText("最终评估价：¥" + StringUtils.formatPrice(good.goodsPriceFinal));
            }
            holder.selfAssessment.setVisibility(View.VISIBLE);
            holder.selfAssessment.setText("自主评估价：¥" + StringUtils.formatPrice(good.goodsPrice));
        } else {
            holder.icon.setBackgroundResource(R.drawable.myorder_newicon);
            holder.price.setVisibility(View.VISIBLE);
            holder.selfAssessment.setVisibility(View.GONE);
            holder.selfFinal.setVisibility(View.GONE);
            holder.price.setText("¥" + StringUtils.formatPrice(good.goodsPrice)+"  x"+good.goodsNumber);
        }
        holder.title.setText(good.goodsName);
        // The price text is always written here, after the branch, as "¥" + formatted goodsPrice +
        // "  x" + goodsNumber. For a quantity of 2 that ends in "  x2". It is visible only for
        // rows where orderType is not 1.
        holder.price.setText("¥" + StringUtils.formatPrice(good.goodsPrice)+"  x"+good.goodsNumber);

        return convertView;
    }


    static class ViewHolder {
        TextView title;
        TextView price;
        TextView selfAssessment;
        TextView selfFinal;
        View divider;
        ImageView icon;
    }
}
