/*
 * Volley success callback for ActivityClearDataService: dismisses its loading dialog, stores the
 * response's address data on the service and rebuilds the layout from it.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.GetAddressModel;

class ClearDataAddressListener implements Response.Listener<GetAddressModel> {
	final ActivityClearDataService service;

	ClearDataAddressListener(ActivityClearDataService service) {
		this.service = service;
	}

	@Override
	public void onResponse(GetAddressModel response) {
		loadAddress(response);
	}
	
	public void loadAddress(GetAddressModel response){
		service.loadingDialog.dismiss();
		// createRootLayout runs after the assignment so it builds from the new address.
		service.address=response.data;
		service.createRootLayout();
	}
}
