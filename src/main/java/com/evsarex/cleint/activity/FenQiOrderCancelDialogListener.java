/*
 * Click handler that inflates R.layout.dialog into a confirm dialog asking whether to cancel this
 * installment order. Its two buttons are wired to the confirm and dismiss listeners.
 */
package com.evsarex.cleint.activity;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.util.ToastUtil;

class FenQiOrderCancelDialogListener implements View.OnClickListener {
	final FenQiOrderDetailActivity activity;

	FenQiOrderCancelDialogListener(FenQiOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		View view = LayoutInflater.from(activity.activity).inflate(
				R.layout.dialog, null);
		AlertDialog dialog = ToastUtil.showDialog(activity.activity, view);
		// Touching outside closes the dialog without cancelling the order.
		dialog.setCanceledOnTouchOutside(true);
		TextView content_tv = (TextView) view.findViewById(R.id.tv_dialog);
		TextView ok = (TextView) view.findViewById(R.id.ok);
		TextView canle = (TextView) view.findViewById(R.id.canle);
		content_tv.setText("确定要取消此分期订单吗？");
		ok.setText("确定");
		canle.setText("取消");
		// Both button listeners get the same dialog so either button can close it; only ok goes on
		// to cancelOrder.
		ok.setOnClickListener(new FenQiOrderCancelConfirmListener(this, dialog));
		canle.setOnClickListener(new FenQiOrderCancelDismissListener(this,
				dialog));
	}
}
