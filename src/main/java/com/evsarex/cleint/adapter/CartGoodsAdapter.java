/*
 * Renders the cart rows. Each row shows the name, a price with a smaller currency sign, a quantity
 * picker, a selection check button and an optional nested list of related items. Each bind
 * attaches new CartCheckClickListener, NumberChangeListener and CartItemClickListener objects that
 * hold that row's Goods; they change the Goods and call changeListener. Changes inside a nested
 * RelationAdapter reach this adapter through onChanged and are forwarded to the same listener. As
 * a result, a single OnCartChangedListener, set before any interaction, hears every selection
 * change and every quantity change.
 */
package com.evsarex.cleint.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.evsarex.cleint.R;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.TextSpanUtil;
import com.evsarex.cleint.model.Goods;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.view.NoScrollListView;
import com.evsarex.cleint.view.NumberButton;

/**
 * 购物车listView的适配器
 */
@SuppressLint("InflateParams")
public class CartGoodsAdapter extends BaseListAdapter<Goods> implements RelationAdapter.OnRelationChangedListener {

    public CartGoodsAdapter(Context mContext) {
        super(mContext);
    }

    /**
     * Receives every cart change. It stays null until setChangeListener is called, and every path
     * that uses it calls it directly.
     */
    OnCartChangedListener changeListener;

    /**
     * Called by nested RelationAdapters, because this adapter registers itself as their listener.
     */
    @Override
    public void onChanged() {
        changeListener.onChanged();
    }

    public interface OnCartChangedListener {
        void onChanged();
    }

    public void setChangeListener(OnCartChangedListener changeListener) {
        this.changeListener = changeListener;
    }

    static class CartViewHolder {
        ImageView image;
        TextView title;
        TextView price;
        NumberButton numberButton;
        Button checkBox;
        View divider;
        TextView tipView;
        NoScrollListView relationList;
        View dividerV;
        /**
         * Pending image load for this row, cancelled when the row is bound to another item.
         */
        ImageLoader.ImageContainer imageRequest;
    }

    /**
     * Holds only the adapter made for the most recently bound row that has related items. Each
     * such row gets its own instance, which is set on that row's list view.
     */
    private RelationAdapter relationAdapter;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CartViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.shopping_car_new_phone_list_item, null);
            viewHolder = new CartViewHolder();
            viewHolder.image = (ImageView) convertView.findViewById(R.id.image_view);
            viewHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.price = (TextView) convertView.findViewById(R.id.tv_price);
            viewHolder.numberButton = (NumberButton) convertView.findViewById(R.id.btn_number);
            viewHolder.checkBox = (Button) convertView.findViewById(R.id.check_box);
            viewHolder.divider = convertView.findViewById(R.id.divder);
            viewHolder.tipView = (TextView) convertView.findViewById(R.id.tv_tip);
            viewHolder.relationList = (NoScrollListView) convertView.findViewById(R.id.no_scroll_list_next_view);
            viewHolder.dividerV = convertView.findViewById(R.id.divder_v);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CartViewHolder) convertView.getTag();
        }
        // The divider is hidden under the last row only. Both branches set it because a recycled
        // view may still carry the other state.
        if (position == mList.size() - 1) viewHolder.divider.setVisibility(View.GONE);
        else viewHolder.divider.setVisibility(View.VISIBLE);

        final Goods goods = mList.get(position);
        viewHolder.title.setText(goods.goodsName);
        // Passes the price text size minus 6, cast to int, to TextSpanUtil.createSizedSpan for the
        // currency sign. For example, a size of 42.0 px gives 36. The formatted amount is then
        // appended at the view's own size.
        viewHolder.price.setText(TextSpanUtil.createSizedSpan("¥ ", (int) (viewHolder.price.getTextSize() - 6)));
        // goodsType 1 shows exchangePrice; every other type shows marketPrice.
        if (goods.goodsType == 1) {
            viewHolder.price.append(StringUtils.formatPrice(goods.exchangePrice));
        } else {
            viewHolder.price.append(StringUtils.formatPrice(goods.marketPrice));
        }
        viewHolder.numberButton.setNumber(goods.number);

        final ImageLoader.ImageListener container = ImageLoader.getImageListener(viewHolder.image, R.drawable.mobile_default, R.drawable.mobile_default);
        if (viewHolder.imageRequest != null) viewHolder.imageRequest.cancelRequest();
        viewHolder.imageRequest = RequestManager.getImageLoader().get(goods.imgUrl, container);

        // goods.relation must not be null. A row that has related items gets a new RelationAdapter
        // that reports back here through onChanged.
        if (goods.relation.size() != 0) {
            viewHolder.relationList.setVisibility(View.VISIBLE);
            relationAdapter = new RelationAdapter(mContext);
            relationAdapter.setListener(this);
            viewHolder.relationList.setAdapter(relationAdapter);
            relationAdapter.setList(goods.relation);
            viewHolder.dividerV.setVisibility(View.VISIBLE);
            relationAdapter.notifyDataSetChanged();
        } else {
            viewHolder.relationList.setVisibility(View.GONE);
            viewHolder.dividerV.setVisibility(View.GONE);
        }

        // The background follows the stored flag, so a recycled row shows this item's own
        // selection state.
        if (goods.selected)
            viewHolder.checkBox.setBackgroundResource(R.drawable.qxjside_select);
        else
            viewHolder.checkBox.setBackgroundResource(R.drawable.recoverlist_circle);

        // When isActivity is 1, the quantity picker is hidden and the type switch below is
        // skipped.
        if (goods.isActivity == 1) {
            viewHolder.numberButton.setVisibility(View.GONE);
        } else {
            // Type 0 hides the tip and the picker and uses a blue price. Type 1 shows both and
            // uses orange. Type 3 hides both and uses orange. Any other type shows the picker
            // only, with an orange price.
            switch (goods.goodsType) {
                case 0:
                    // 不显示提示
                    viewHolder.tipView.setVisibility(View.GONE);
                    // 不显示数量
                    viewHolder.numberButton.setVisibility(View.GONE);
                    // 显示蓝色字体
                    viewHolder.price.setTextColor(mContext.getResources().getColor(R.color.bule_color));
                    break;
                case 1:
                    // 显示提示
                    viewHolder.tipView.setVisibility(View.VISIBLE);
                    // 显示数量
                    viewHolder.numberButton.setVisibility(View.VISIBLE);
                    // 显示橙色字体
                    viewHolder.price.setTextColor(mContext.getResources().getColor(R.color.color_ff7c19));
                    break;
                case 3:
                    // 不显示提示
                    viewHolder.tipView.setVisibility(View.GONE);
                    // 不显示数量
                    viewHolder.numberButton.setVisibility(View.GONE);
                    // 显示橙色字体
                    viewHolder.price.setTextColor(mContext.getResources().getColor(R.color.color_ff7c19));
                    break;
                default:
                    // 不显示提示
                    viewHolder.tipView.setVisibility(View.GONE);
                    // 显示数量
                    viewHolder.numberButton.setVisibility(View.VISIBLE);
                    // 显示橙色字体
                    viewHolder.price.setTextColor(mContext.getResources().getColor(R.color.color_ff7c19));
                    break;
            }
        }

        // New listeners are made on each bind and capture this row's goods, so a recycled view
        // acts on the item it now shows.
        viewHolder.checkBox.setOnClickListener(new CartCheckClickListener(this, goods, viewHolder));

        viewHolder.numberButton.setOnClickGetNumberListener(new NumberChangeListener(this, goods));

        // Tapping anywhere on the row toggles the selection in the same way as the check button.
        convertView.setOnClickListener(new CartItemClickListener(this, goods, viewHolder));
        return convertView;
    }
}
