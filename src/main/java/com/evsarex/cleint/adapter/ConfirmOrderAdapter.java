/*
 * Binds each Goods item to one row of the order-confirmation list. Each row shows an image loaded
 * through Volley, a name, a quantity and a yen-prefixed price with a tip label. The constructor's
 * mode picks where the price and tip come from. After that, the goods' type sets the price color.
 * Views are reused through a ViewHolder, so every field a row can change is set again on each
 * bind.
 */
package com.evsarex.cleint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.evsarex.cleint.R;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.TextSpanUtil;
import com.evsarex.cleint.model.Goods;
import com.evsarex.cleint.network.RequestManager;

public class ConfirmOrderAdapter extends BaseListAdapter<Goods> {
    // 0: price and tip follow the goods' match type; otherwise the recycle price is shown
    private int mode = 0;

    /**
     * The mode stays fixed for the adapter's lifetime and is read on every getView call.
     */
    public ConfirmOrderAdapter(Context context,int mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.confirm_order_list_item, null);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.image_view1);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.number = (TextView) convertView.findViewById(R.id.tv_number);
            holder.tip = (TextView) convertView.findViewById(R.id.tv_tip);
            holder.divider=convertView.findViewById(R.id.divder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the last row hides its divider. The else branch is needed because a recycled view
        // may arrive with the divider hidden.
        if (position==mList.size()-1){
            holder.divider.setVisibility(View.GONE);
        }else{
            holder.divider.setVisibility(View.VISIBLE);
        }

        Goods goods = mList.get(position);
        ImageLoader.ImageListener listener = ImageLoader.getImageListener(holder.image, R.drawable.mobile_default, R.drawable.mobile_default);
        // A recycled row may still have a load pending for an earlier item, so it is cancelled
        // before the new one starts. Otherwise that earlier bitmap could land in this row.
        if (holder.imageRequest != null) {
            holder.imageRequest.cancelRequest();
        }
        holder.imageRequest = RequestManager.getImageLoader().get(goods.imgUrl, listener);
        holder.title.setText(goods.goodsName);
        holder.number.setText(" x " + goods.number);
        // The symbol span is sized 6 pixels below the price text, for example 36 for 42-pixel
        // text. setText replaces any price left from a recycled bind, and the amount is then
        // appended after it.
        holder.price.setText(TextSpanUtil.createSizedSpan("¥ ", (int) (holder.price.getTextSize() - 6.0F)));
        if (mode==0) {
            holder.price.setTextColor(mContext.getResources().getColor(R.color.text_color));
            // Only isMatch 2 shows exchangePrice. Values 1 and 3, and any other value, show
            // marketPrice, and 1 gets its own tip.
            switch (goods.isMatch){
                case 1:
                    holder.tip.setText("活动价");
                    holder.price.append(StringUtils.formatPrice(goods.marketPrice));
                    break;
                case 2:
                    holder.tip.setText("以旧换新");
                    holder.price.append(StringUtils.formatPrice(goods.exchangePrice));
                    break;
                case 3:
                    holder.tip.setText("原价");
                    holder.price.append(StringUtils.formatPrice(goods.marketPrice));
                     break;
                default:
                    holder.tip.setText("原价");
                    holder.price.append(StringUtils.formatPrice(goods.marketPrice));
                    break;
            }
        }else{
            holder.tip.setText("乐换新回收价");
            holder.price.append(StringUtils.formatPrice(goods.marketPrice));
        }
        // Types 0, 1 and 3, and any other value, override the price color. Type 2 changes only the
        // tip, so its price keeps the color set above, which is text_color in mode 0.
        switch (goods.type) {
            case 0:
                holder.price.setTextColor(mContext.getResources().getColor(R.color.bule_color));
                break;
            case 1:
                holder.price.setTextColor(mContext.getResources().getColor(R.color.color_ff7c19));
                break;
            case 2://零售价
                holder.tip.setText("零售价");
                break;
            case 3:
                holder.price.setTextColor(mContext.getResources().getColor(R.color.color_ff7c19));
                break;
            default:
                holder.price.setTextColor(mContext.getResources().getColor(R.color.color_ff7c19));
                break;
        }

        return convertView;
    }


    static class ViewHolder {
        ImageView image;
        TextView title;
        TextView price;
        TextView number;
        TextView tip;
        View divider;
        ImageLoader.ImageContainer imageRequest;

    }
}
