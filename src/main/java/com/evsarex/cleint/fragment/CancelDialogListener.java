/*
 * Click handler for a MineFragment dialog button: it cancels the given AlertDialog, then calls
 * ToastUtil.cancel, and does nothing else.
 */
package com.evsarex.cleint.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.evsarex.cleint.util.ToastUtil;

class CancelDialogListener implements OnClickListener{
	final MineFragment owner;
	private final AlertDialog dialog;
  
	CancelDialogListener(MineFragment marketFragment, AlertDialog dialog) {
		owner = marketFragment;
		this.dialog = dialog;
	}

	 @Override
	  public void onClick(View v) {
	 dialog.cancel();
	ToastUtil.cancel();
	  }
}
