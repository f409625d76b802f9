/*
 * Volley success callback that, on code 2000, empties orders, sets page back to 1 and calls
 * createRootLayout to reload the order list.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.BaseModel;

class OrderCancelResponseListener implements Response.Listener<BaseModel> {

	final MyOrderActivity activity;

	OrderCancelResponseListener(MyOrderActivity activity) {
		this.activity = activity;
	}

	public void handleClearResponse(BaseModel response) {
		// The dialog is closed for every code. For codes other than 2000 nothing else happens and
		// no message is shown.
		this.activity.loadingDialog.dismiss();
		if (response.code == 2000) {
			this.activity.orders.clear();
			this.activity.page = 1;
			this.activity.createRootLayout();
		}
	}

	@Override
	public void onResponse(BaseModel response) {
		handleClearResponse(response);
	}

}
