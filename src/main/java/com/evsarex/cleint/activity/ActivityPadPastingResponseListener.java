/*
 * Success callback for the address lookup. It stores the returned address on
 * ActivityPadPastingService and only then calls createRootLayout, so the layout is built with the
 * address already set.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response.Listener;
import com.evsarex.cleint.model.GetAddressModel;

class ActivityPadPastingResponseListener implements Listener<GetAddressModel> {

	final ActivityPadPastingService service;

	ActivityPadPastingResponseListener(ActivityPadPastingService service) {
		this.service = service;
	}

	@Override
	public void onResponse(GetAddressModel response) {
		service.loadingDialog.dismiss();
		service.address = response.data;
		service.createRootLayout();
	}

}
