/*
 * Volley success callback for an after-sale request, bound to the item that was submitted. It
 * always dismisses the loading dialog and shows the server's message.
 */
package com.evsarex.cleint.adapter;

import com.android.volley.Response;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.model.BaseModel;
import com.evsarex.cleint.model.OrderList;

class RepairResponseListener implements Response.Listener<BaseModel> {
	final SalesReturnItemAdapter adapter;
	private final OrderList.Order.OrderItem item;

	RepairResponseListener(SalesReturnItemAdapter salesReturnItemAdapter, OrderList.Order.OrderItem item) {
		adapter = salesReturnItemAdapter;
		this.item = item;
	}

	@Override
	public void onResponse(BaseModel baseModel) {
		
		adapter.loadingDialog.dismiss();
		ToastUtil.show(adapter.mContext, baseModel.msg);
		// Only code 2000 marks the item with is_apply_repair 1. The refresh then rebinds its row
		// with a disabled button and the tips shown. Any other code leaves the item unchanged.
		if (baseModel.code == 2000) {
			item.is_apply_repair = 1;
			adapter.notifyDataSetChanged();
		}
	}
}
