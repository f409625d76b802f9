/*
 * Volley success callback for an order placed through ActivityClearDataService: it closes the
 * loading dialog, shows the server message, and when data is present opens the next screen and
 * finishes the service.
 */
package com.evsarex.cleint.activity;

import android.os.Bundle;

import com.android.volley.Response;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.model.SuccessModel;

class OrderSuccessResponseListener implements Response.Listener<SuccessModel> {
	/**
	 * Selects the follow-up screen: 1 leads to the payment screen, and any other value leads to
	 * the service success screen.
	 */
	private final int payType;
	final ActivityClearDataService service;

	OrderSuccessResponseListener(final ActivityClearDataService service,
			final int payType) {
		this.service = service;
		this.payType = payType;
	}

@Override
public void onResponse(SuccessModel response) {
	// 关闭进度框
	service.loadingDialog.dismiss();
	ToastUtil.show(service.activity, response.msg);
	// With null data the flow stops after the toast, so the current screen stays open.
	if (response.data == null) {
		return;
	}
	Bundle bundle = new Bundle();
	if (payType == 1) {
		bundle.putString("orderNumber", response.data.orderId);
		bundle.putDouble("orderPrice", response.data.orderPrice);
		bundle.putString("orderSn", response.data.orderSn);
		bundle.putInt("type", response.data.orderType);
		bundle.putInt("order_type", 1);
		// 商品购买
		// 打开付款界面
		service.openActivity(PayNewPhoneActivity.class, bundle);
		// 关闭
		service.finish();
	} else {
		// 保险服务
		bundle.putString("OrderNo", response.data.orderSn);
		// This route passes only the order sn, under "OrderNo", together with a TitleTip of 1.
		bundle.putInt("TitleTip", 1);
		// 打开购买成功界面
		service.openActivity(ServiceSuccessActivity.class, bundle);
		// 关闭
		service.finish();
	}
}
}
