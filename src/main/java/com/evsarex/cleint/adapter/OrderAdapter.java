/*
 * Binds each OrderModel.Orders to a myorder_list_item row for MyOrderActivity: order number,
 * status text, a nested goods list, an optional 评价 label, a delete button and a price bar. The
 * price bar's button, amount and colour depend on other, isSure, fromUserId and payId. Each bind
 * creates fresh listeners that hold that row's order and reach back through this adapter's
 * mContext, activity and showOrderConfirmDialog to navigate, cancel or confirm. The confirm dialog
 * is kept in a package-private field so listeners given this adapter can reach it.
 */
package com.evsarex.cleint.adapter;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.activity.MyOrderActivity;
import com.evsarex.cleint.model.OrderModel;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.TextSpanUtil;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.view.NoScrollListView;

public class OrderAdapter extends BaseListAdapter<OrderModel.Orders> {


    private GoodsOrderAdapter goodsAdapter;

    Dialog dialog;
    /**
     * Kept with its concrete type because ConfirmCancelClickListener calls cancelOrder on it
     * through this adapter. The constructor's parameter type guarantees the instance.
     */
    MyOrderActivity activity;


    public OrderAdapter(MyOrderActivity context) {
        super(context);
        this.activity = context;
    }

    /**
     * OrderActionClickListener calls this instead of starting an activity when an order from
     * another user is still unconfirmed. Each call stores the new dialog in the dialog field,
     * replacing any earlier one, and sets the message to 16dp whatever the layout specifies.
     */
    public void showOrderConfirmDialog(final OrderModel.Orders orders) {
        //dialog 自定义布局，从这里开始
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog, null);
        //dialog窗口设置和显示
        dialog = ToastUtil.showDialog(mContext, v);
        //dialog界面逻辑处理
        TextView contentText = (TextView) v.findViewById(R.id.tv_dialog);
        TextView okText = (TextView) v.findViewById(R.id.ok);
        TextView cancelText = (TextView) v.findViewById(R.id.canle);
        contentText.setText("\n请确认乐换顾问为您提交的订单！\n");
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        // Labels are crossed with the view ids: R.id.ok reads 取消 and only dismisses, while
        // R.id.canle reads 确定 and confirms the order.
        okText.setText("取消");
        cancelText.setText("确定");

        okText.setOnClickListener(new DialogDismissListener(this));
        cancelText.setOnClickListener(new OrderCancelListener(this, orders));
    }


    static class ViewHolder {
        TextView orderNum;
        TextView state1;
        TextView state2;
        NoScrollListView goodsList;
        TextView priceLabel;
        TextView actionButton;
        TextView deleteButton;
        View divider1;
        View divider2;
        RelativeLayout priceLayout;
        TextView amountLabel;
        /**
         * Holds the label's colours as inflated, so a row reused after showing a red amount can
         * get its original colours back.
         */
        ColorStateList priceLabelColors;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.myorder_list_item, null);
            holder = new ViewHolder();
            holder.orderNum = (TextView) convertView.findViewById(R.id.tv_order_num);
            holder.state1 = (TextView) convertView.findViewById(R.id.tv_order_state1);
            holder.state2 = (TextView) convertView.findViewById(R.id.tv_order_state2);
            holder.priceLabel = (TextView) convertView.findViewById(R.id.tv_price1_lab);
            holder.actionButton = (TextView) convertView.findViewById(R.id.tv_button);
            holder.deleteButton = (TextView) convertView.findViewById(R.id.tv_order_delete);
            holder.goodsList = (NoScrollListView) convertView.findViewById(R.id.order_good_item);
            holder.divider1 = convertView.findViewById(R.id.view);
            holder.priceLayout = (RelativeLayout) convertView.findViewById(R.id.relat_order3);
            holder.divider2 = convertView.findViewById(R.id.view_divder2);
            holder.amountLabel = (TextView) convertView.findViewById(R.id.image_view);
            holder.priceLabelColors = holder.priceLabel.getTextColors();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final OrderModel.Orders orders = mList.get(position);

        // The delete button and its divider appear only for status "1", and any other status
        // string hides both.
        if (!orders.order.status.equals("1")) {
            holder.deleteButton.setVisibility(View.GONE);
            holder.divider1.setVisibility(View.GONE);
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.divider1.setVisibility(View.VISIBLE);
        }

        holder.state1.setText("订单状态：" + orders.order.statusText);

        if (orders.order.isComment.equals("need")) {
            holder.state2.setVisibility(View.VISIBLE);
            holder.state2.setText("评价");
        } else {
            holder.state2.setVisibility(View.GONE);
        }

        // Value 0 hides the price bar, while values 1, 2 and 3 show it and set the button, the
        // amount and the amount label.
        if (orders.order.other == 0) {
            holder.priceLayout.setVisibility(View.GONE);
            holder.divider2.setVisibility(View.GONE);
        }

        if (orders.order.other == 1) {
            //收取余额

            holder.priceLayout.setVisibility(View.VISIBLE);
            holder.actionButton.setBackgroundResource(R.drawable.shape_green);
            holder.actionButton.setText("收取余额");
            // getTextSize returns pixels, so the currency sign is set as a span 6 pixels smaller
            // than the label text: a 42px label gets a 36px ¥. The formatted amount is then
            // appended at the label's own size.
            holder.priceLabel.setText(TextSpanUtil.createSizedSpan("¥ ", (int) (holder.priceLabel.getTextSize() - 6)));
            holder.priceLabel.append(StringUtils.formatPrice(String.valueOf(orders.order.money)));
            // Restores the colours captured at inflation, because branches 2, 3 and the confirm
            // case turn this label red on a row that may be reused.
            holder.priceLabel.setTextColor(holder.priceLabelColors);
            holder.priceLayout.setVisibility(View.VISIBLE);
            holder.divider2.setVisibility(View.VISIBLE);
            holder.amountLabel.setText("待收金额：");
        }

        if (orders.order.other == 2) {
            // 支付余额
            holder.priceLayout.setVisibility(View.VISIBLE);
            holder.actionButton.setBackgroundResource(R.drawable.shape_red);
            holder.actionButton.setText("支付余额");
            holder.priceLabel.setText(TextSpanUtil.createSizedSpan("¥ ", (int) (holder.priceLabel.getTextSize() - 6)));
            // Pay-balance rows show addMoney, while collect-balance rows show money and new-phone
            // rows show total.
            holder.priceLabel.append(StringUtils.formatPrice(String.valueOf(orders.order.addMoney)));
            holder.priceLabel.setTextColor(mContext.getResources().getColor(R.color.red_color));
            holder.divider2.setVisibility(View.VISIBLE);
            holder.amountLabel.setText("待付金额：");
        }

        if (orders.order.other == 3) {
            // 支付新机
            holder.priceLayout.setVisibility(View.VISIBLE);
            holder.actionButton.setBackgroundResource(R.drawable.shape_red);
            holder.actionButton.setText("完成支付");
            holder.priceLabel.setText(TextSpanUtil.createSizedSpan("¥ ", (int) (holder.priceLabel.getTextSize() - 6)));
            holder.priceLabel.append(StringUtils.formatPrice(String.valueOf(orders.order.total)));
            holder.priceLabel.setTextColor(mContext.getResources().getColor(R.color.red_color));
            holder.divider2.setVisibility(View.VISIBLE);
            holder.amountLabel.setText("待付金额：");
        }

        // Checked after the other branches, so it overrides their button text and amount for an
        // order that comes from another user, is not confirmed, uses payId 0 or 3 and is not in
        // status "2".
        if (orders.order.isSure == 0 && orders.order.fromUserId != 0 && (orders.order.payId == 0 || orders.order.payId == 3) && !orders.order.status.equals("2")) {
            holder.priceLayout.setVisibility(View.VISIBLE);
            holder.actionButton.setBackgroundResource(R.drawable.shape_red);
            holder.actionButton.setText("确认订单");
            holder.priceLabel.setText(TextSpanUtil.createSizedSpan("¥ ", (int) (holder.priceLabel.getTextSize() - 6)));
            // The amount is shown without its sign and the label carries the direction. A total of
            // 25.5 reads 待付金额, while -30 passes 30 to formatPrice and reads 待收金额, and zero also
            // falls to 待收金额.
            holder.priceLabel.append(StringUtils.formatPrice(Math.abs(orders.order.total.doubleValue())));
            holder.priceLabel.setTextColor(mContext.getResources().getColor(R.color.red_color));
            holder.divider2.setVisibility(View.VISIBLE);
            if (orders.order.total > 0) {
                holder.amountLabel.setText("待付金额：");
            } else {
                holder.amountLabel.setText("待收金额：");
            }
        }


        holder.orderNum.setText("订单号:" + orders.order.orderSn);
        // A new GoodsOrderAdapter is made on every bind, so the field refers only to the adapter
        // of the most recently bound row.
        goodsAdapter = new GoodsOrderAdapter(mContext);
        goodsAdapter.setList(orders.list);
        holder.goodsList.setAdapter(goodsAdapter);
        // All four listeners are rebuilt on each bind so a recycled row acts on its current order,
        // not the one it showed before.
        holder.goodsList.setOnItemClickListener(new OrderItemClickListener(this, orders));
        holder.actionButton.setOnClickListener(new OrderActionClickListener(this, orders));
        holder.deleteButton.setOnClickListener(new CancelOrderClickListener(this, orders));
        holder.state2.setOnClickListener(new AdviserCommentListener(this, orders));
        return convertView;
    }
}
