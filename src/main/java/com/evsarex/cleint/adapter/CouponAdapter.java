/*
 * Binds coupons to list rows, showing a large whole-number amount, a label, the source name, the
 * validity range and an optional usage condition. The constructor's mode decides whether each
 * row's image is visible. The image always gets the caller's click listener, with the coupon as
 * its tag, so one shared listener can tell which coupon was tapped.
 */
package com.evsarex.cleint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.TextSpanUtil;
import com.evsarex.cleint.model.CouponModel;

public class CouponAdapter extends BaseListAdapter<CouponModel.Coupon> {

    private View.OnClickListener clickListener;
    /**
     * With mode 1 the row image is shown, and with any other value it is hidden.
     */
    private int mode=0;
    public CouponAdapter(Context context,int mode,View.OnClickListener listener) {
        super(context);
        this.mode=mode;
        clickListener=listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.coupon_list_item, null);
            holder = new ViewHolder();
            holder.price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.source = (TextView) convertView.findViewById(R.id.tv_source);
            holder.time=(TextView) convertView.findViewById(R.id.tv_time);
            holder.desc=(TextView) convertView.findViewById(R.id.tv_desc);
            holder.image=(ImageView) convertView.findViewById(R.id.tv_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CouponModel.Coupon coupon = mList.get(position);
        // Only the part of money before the first '.' is shown, so "100.50" becomes "100". money
        // must contain a '.', because indexOf returns -1 otherwise and substring would throw.
        holder.price.setText(TextSpanUtil.createSizedSpan(coupon.money.substring(0,coupon.money.indexOf(".")),(int)holder.price.getTextSize()));
        holder.price.append("\n");
        // The label is sized 40 pixels below the price text, so the amount stands out above it.
        holder.price.append(TextSpanUtil.createSizedSpan("代金券", (int) holder.price.getTextSize()-40));
        holder.source.setText(coupon.name);
        holder.time.setText(coupon.startDate + "至" + coupon.endDate);
        // A coupon without a usage condition hides that line. Visibility is set in both branches
        // because rows are recycled.
        if (StringUtils.isEmpty(coupon.useCondition)){
            holder.desc.setVisibility(View.GONE);
        }else{
            holder.desc.setVisibility(View.VISIBLE);
            holder.desc.setText(coupon.useCondition);
        }
        if (mode==1){
            holder.image.setVisibility(View.VISIBLE);
        }else{
            holder.image.setVisibility(View.GONE);
        }
        // The tag is read back by the shared click listener to identify the coupon. It is set on
        // every bind so that a recycled row never reports an earlier coupon.
        holder.image.setTag(coupon);
        holder.image.setOnClickListener(clickListener);
        return convertView;
    }


    static class ViewHolder {
        TextView price;
        TextView source;
        TextView time;
        TextView desc;
        ImageView image;

    }
}
