/*
 * On click, closes the dialog held by the owning OrderAdapter and then calls ToastUtil.cancel.
 */
package com.evsarex.cleint.adapter;

import android.view.View;

import com.evsarex.cleint.util.ToastUtil;

class DialogDismissListener implements View.OnClickListener {
	final OrderAdapter owner;

	DialogDismissListener(OrderAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dialog.dismiss();
		ToastUtil.cancel();
	}
}
