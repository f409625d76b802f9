/*
 * Asks for confirmation before an installment order is cancelled. A click on a row's cancel button
 * opens a dialog. Its confirm button gets a DialogItemClickListener carrying this listener, the
 * dialog and the row position, and its cancel button gets a DialogCancelClickListener.
 */
package com.evsarex.cleint.adapter;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.util.ToastUtil;

class CancelOrderClickListener2 implements View.OnClickListener {
    final InstallmentOrderAdapter outer;
     /**
      * Row index captured when getView bound the button; it identifies the order once the dialog
      * is confirmed.
      */
     private final int position;

     CancelOrderClickListener2(InstallmentOrderAdapter outer, int position) {
         this.outer = outer;
         this.position = position;
     }

     @Override
     public void onClick(View v) {
         LayoutInflater factory = LayoutInflater.from(outer.mContext);//提示框
         View view = factory.inflate(R.layout.dialog, null);
         AlertDialog dialog = ToastUtil.showDialog(outer.mContext, view);
         dialog.setCanceledOnTouchOutside(true); 
         TextView title = (TextView) view.findViewById(R.id.tv_dialog);
         TextView okView = (TextView) view.findViewById(R.id.ok);
         TextView cancleView = (TextView) view.findViewById(R.id.canle);
         title.setText("确定要取消此分期订单吗？");
         okView.setText("确定");
         cancleView.setText("取消");
         okView.setOnClickListener(new DialogItemClickListener(this, dialog, position));  
         cancleView.setOnClickListener(new DialogCancelClickListener(this, dialog));//取消弹出框
      }
}
