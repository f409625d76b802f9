/*
 * Success callback for placing a pad-pasting order. It closes the loading dialog and toasts the
 * server message. It then opens the next screen, chosen by the pay type given at construction, and
 * finishes the service screen.
 */
package com.evsarex.cleint.activity;

import android.os.Bundle;

import com.android.volley.Response.Listener;
import com.evsarex.cleint.model.SuccessModel;
import com.evsarex.cleint.util.ToastUtil;

class ActivityPadPastingOrderListener implements Listener<SuccessModel> {

	final ActivityPadPastingService service;
	private final int payType;

	ActivityPadPastingOrderListener(ActivityPadPastingService service,
			int payType) {
		this.service = service;
		this.payType = payType;
	}

	@Override
	public void onResponse(SuccessModel response) {
		service.loadingDialog.dismiss();
		ToastUtil.show(service.activity, response.msg);
		Bundle data = new Bundle();
		// Pay type 1 goes to PayNewPhoneActivity with the order id, price, sn and type, plus
		// order_type 1. Any other value goes to ServiceSuccessActivity with the order sn and
		// TitleTip 2.
		if (payType == 1) {
			data.putString("orderNumber", response.data.orderId);
			data.putDouble("orderPrice", response.data.orderPrice);
			data.putString("orderSn", response.data.orderSn);
			data.putInt("type", response.data.orderType);
			data.putInt("order_type", 1);
			service.openActivity(PayNewPhoneActivity.class, data);
			service.finish();
		} else {
			data.putString("OrderNo", response.data.orderSn);
			data.putInt("TitleTip", 2);
			service.openActivity(ServiceSuccessActivity.class, data);
			service.finish();
		}
	}
}
