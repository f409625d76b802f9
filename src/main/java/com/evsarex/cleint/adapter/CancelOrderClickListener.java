/*
 * Handles a tap on an order row's delete button by opening a confirmation dialog inflated from
 * R.layout.dialog. The dialog's two labels get listeners that either just close it or hand the
 * order on for cancellation. Both listeners receive this object as owner and reach the activity
 * through its adapter field.
 */
package com.evsarex.cleint.adapter;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.model.OrderModel;
import com.evsarex.cleint.util.ToastUtil;

class CancelOrderClickListener implements View.OnClickListener {
    private final OrderModel.Orders order;
    final OrderAdapter adapter;

    CancelOrderClickListener(OrderAdapter adapter, OrderModel.Orders order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        //dialog 自定义布局，从这里开始
        View v = LayoutInflater.from(adapter.mContext).inflate(R.layout.dialog, null);
        //dialog窗口设置和显示
        final AlertDialog dialog = ToastUtil.showDialog(adapter.mContext, v);
        //dialog界面逻辑处理
        TextView contentText = (TextView) v.findViewById(R.id.tv_dialog);
        TextView okText = (TextView) v.findViewById(R.id.ok);
        TextView cancelText = (TextView) v.findViewById(R.id.canle);
        contentText.setText("\n你确定要取消订单吗？\n");
        // The view with id ok is labelled 取消 and the one with id canle is labelled 确认. The
        // listeners below follow the labels, not the ids.
        okText.setText("取消");
        cancelText.setText("确认");
        /**dialog里面的control的事件监听  **/
        //不确认
        okText.setOnClickListener(new DismissDialogClickListener(this, dialog));
        //确认取消订单
        cancelText.setOnClickListener(new ConfirmCancelClickListener(this, order, dialog));
    }
}
