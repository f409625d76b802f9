/*
 * Volley success callback for an order request made from InstallmentOrderAdapter, bound to the row
 * position the request was made for.
 */
package com.evsarex.cleint.adapter;

import com.android.volley.Response;
import com.evsarex.cleint.model.FenQiOrderModel;
import com.evsarex.cleint.util.ToastUtil;

class FenQiOrderResponseListener implements Response.Listener<FenQiOrderModel> {
	final InstallmentOrderAdapter adapter;
	private final int position;

	FenQiOrderResponseListener(InstallmentOrderAdapter orderadapter, int position) {
		this.adapter = orderadapter;
		this.position = position;
	}

	public void handleResponse(FenQiOrderModel fenqiordermodel) {
		// Only code 2000 dismisses the dialog, shows msg and sets that row's status to 2 before
		// the list is redrawn.
		if (fenqiordermodel.code == 2000) {
			adapter.loadingDialog.dismiss();
			ToastUtil.show(adapter.mContext, fenqiordermodel.msg);
			adapter.mList.get(position).status = 2;
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onResponse(FenQiOrderModel fenQiOrderModel) {
		handleResponse(fenQiOrderModel);
	}
}
