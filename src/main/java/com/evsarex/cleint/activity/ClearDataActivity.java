/*
 * Gets device-admin rights before confirming a data clear. onInitView, run from
 * BasicActivity.onCreate, sets up the policy fields and binds the button to
 * ClearDataClickListener. requestClear checks whether PolicyAdminReceiver is an active admin. If
 * it is not, requestClear opens the system activation screen; if it is, it shows the
 * DIALOG_CONFIRM_CLEAR dialog, whose ClearDataConfirmListener is attached on each show.
 */
package com.evsarex.cleint.activity;

import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evsarex.cleint.R;
import com.evsarex.cleint.receiver.PolicyAdminReceiver;
import com.evsarex.cleint.view.ConfirmClearDialog;

public class ClearDataActivity extends BasicActivity {
	DevicePolicyManager devicePolicyManager;

	ComponentName adminComponent;

	private ConfirmClearDialog confirmDialog;

	final void initDevicePolicy() {
		devicePolicyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
		adminComponent = new ComponentName(this, PolicyAdminReceiver.class);

	}

	void showClearDialog() {
		showDialog(DIALOG_CONFIRM_CLEAR);
	}

	final void requestClear() {

		boolean admin = devicePolicyManager.isAdminActive(adminComponent);
		if (!admin) {
			Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
			intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminComponent);
			intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION,
					getResources().getString(R.string.hello_world));
			startActivityForResult(intent, 1);
		} else {
			showClearDialog();
		}
	}

	@Override
	public void onInitView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_clear_data);
		setTitleText(getResources().getString(R.string.aftersale_cleardata_title));
		setRightButtonVisible(false);
		initDevicePolicy();

		View btn = findViewById(R.id.clear_clear);
		btn.setOnClickListener(new ClearDataClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// RESULT_CANCELED is 0, so RESULT_OK (-1) from the activation screen opens the confirm
		// dialog while a back press does not. The request code is not checked.
		if (resultCode != 0) {
			showClearDialog();
		}
	}

	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {

		if (id == DIALOG_CONFIRM_CLEAR) {
			// One ConfirmClearDialog is built and kept in the field, and onPrepareDialog attaches
			// a new listener on every show.
			if (confirmDialog == null) {
				confirmDialog = new ConfirmClearDialog(this);
			}
			return confirmDialog;
		}

		return super.onCreateDialog(id, args);
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
		if (id == DIALOG_CONFIRM_CLEAR) {
			confirmDialog = (ConfirmClearDialog) dialog;
			confirmDialog.setButtonClickListener(new ClearDataConfirmListener(this));
		} else {
			// Other ids fall through so that BasicActivity still sets up its own confirm dialog.
			super.onPrepareDialog(id, dialog, args);
		}
	}

}
