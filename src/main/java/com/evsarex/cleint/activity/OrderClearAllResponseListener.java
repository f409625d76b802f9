/*
 * Volley success callback that, on code 2000, clears orders, resets page to 1 and calls
 * createRootLayout, the same steps OrderCancelResponseListener takes.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.BaseModel;

class OrderClearAllResponseListener implements Response.Listener<BaseModel> {

	final MyOrderActivity activity;

	OrderClearAllResponseListener(MyOrderActivity activity) {
		this.activity = activity;
	}

	public void handleClearAllResponse(BaseModel response) {
		this.activity.loadingDialog.dismiss();
		if (response.code == 2000) {
			// orders must be non-null here, since clear() is called on it directly. The page reset
			// makes the rebuild start from the first page.
			this.activity.orders.clear();
			this.activity.page = 1;
			this.activity.createRootLayout();
		}
	}

	@Override
	public void onResponse(BaseModel response) {
		handleClearAllResponse(response);
	}

}
