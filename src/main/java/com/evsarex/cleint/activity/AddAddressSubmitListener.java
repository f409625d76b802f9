/*
 * Success callback for submitting an address. It dismisses the loading dialog, finishes
 * AddAddressActivity only on response code 2000, and toasts the server message whatever the code.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response.Listener;
import com.evsarex.cleint.model.AddressModel;
import com.evsarex.cleint.util.ToastUtil;

class AddAddressSubmitListener implements Listener<AddressModel> {

	final AddAddressActivity activity;

	AddAddressSubmitListener(AddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(AddressModel response) {
		activity.loadingDialog.dismiss();
		if (response.code == 2000) {
			activity.finish();
		}
		ToastUtil.show(activity, response.msg);
	}
}
