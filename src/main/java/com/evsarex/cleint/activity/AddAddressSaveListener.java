/*
 * Success callback for saving an address. The loading dialog is always dismissed, and
 * AddAddressActivity finishes only on response code 2000. No message is shown either way.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response.Listener;
import com.evsarex.cleint.model.AddressModel;

class AddAddressSaveListener implements Listener<AddressModel> {

	final AddAddressActivity activity;

	AddAddressSaveListener(AddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(AddressModel response) {
		activity.loadingDialog.dismiss();
		if (response.code == 2000) {
			activity.finish();
		}
	}
}
