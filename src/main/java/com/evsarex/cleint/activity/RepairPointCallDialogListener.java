/*
 * Confirm-dialog handler that places a phone call when OK is pressed. It starts an ACTION_CALL
 * intent whose tel: URI is built from the number given at construction.
 */
package com.evsarex.cleint.activity;

import android.content.Intent;
import android.net.Uri;

import com.evsarex.cleint.view.ConfirmDialog;

class RepairPointCallDialogListener implements ConfirmDialog.OnDialogButtonClickListener {
	final RepairPonitActivity activity;
	private final String phone;

	RepairPointCallDialogListener(RepairPonitActivity repairPonitActivity, String phoneNumber) {
		activity = repairPonitActivity;
		phone = phoneNumber;
	}

	public void onOk() {
		// The number is appended as given; for example, 4008001234 gives tel:4008001234.
		// ACTION_CALL dials directly and needs the CALL_PHONE permission.
		Intent localIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + this.phone));
		activity.startActivity(localIntent);
	}
}
