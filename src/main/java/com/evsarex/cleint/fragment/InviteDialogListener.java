/*
 * Dialog button handler for MineFragment: it starts InviticonActivity, then cancels the dialog and
 * calls ToastUtil.cancel.
 */
package com.evsarex.cleint.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.evsarex.cleint.activity.InviticonActivity;
import com.evsarex.cleint.util.ToastUtil;

class InviteDialogListener implements OnClickListener{
	final MineFragment owner;
	private final AlertDialog dialog;
  
	InviteDialogListener(MineFragment marketFragment, AlertDialog dialog) {
		owner = marketFragment;
		this.dialog = dialog;
	}

	 @Override
	  public void onClick(View v) {
	   Intent intent = new Intent();
		// The fragment must be attached, because getActivity supplies the context for this
		// explicit intent.
		intent.setClass(owner.getActivity(), InviticonActivity.class);
		owner.startActivity(intent);
	 dialog.cancel();
	ToastUtil.cancel();
	  }
}
