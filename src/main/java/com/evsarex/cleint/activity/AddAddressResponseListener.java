/*
 * Success callback for an address request on AddAddressActivity. Only response code 2000 dismisses
 * the loading dialog and finishes the activity. The server message is toasted for every response,
 * whatever its code.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response.Listener;
import com.evsarex.cleint.model.AddressModel;
import com.evsarex.cleint.util.ToastUtil;

class AddAddressResponseListener implements Listener<AddressModel> {

	final AddAddressActivity activity;
	AddAddressResponseListener(AddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(AddressModel response) {
		if (response.code == 2000) {
			activity.loadingDialog.dismiss();
			activity.finish();
		}
		ToastUtil.show(activity, response.msg);
	}
}
