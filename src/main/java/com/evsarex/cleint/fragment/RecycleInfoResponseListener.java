/*
 * Handles the show_recovery_box reply for ShoppingCartFragment. It dismisses the loading dialog
 * and the price dialog, then opens RecycleBoxActivity when the reply has a recommend value.
 * Otherwise it opens JjzxActivity with the FlagBox extra set to 10002.
 */
package com.evsarex.cleint.fragment;

import android.content.Intent;

import com.android.volley.Response.Listener;
import com.evsarex.cleint.activity.JjzxActivity;
import com.evsarex.cleint.activity.RecycleBoxActivity;
import com.evsarex.cleint.model.RecHouseInfo;
import com.evsarex.cleint.util.ToastUtil;

class RecycleInfoResponseListener implements Listener{
	final ShoppingCartFragment owner;

	RecycleInfoResponseListener(ShoppingCartFragment shoppingCartFragment) {
		super();
		owner = shoppingCartFragment;
	}

	@Override
	public void onResponse(Object arg0) {
	
		onRecycleInfo((RecHouseInfo)arg0);
	}

	public void onRecycleInfo(RecHouseInfo recHouseInfo) {
		// Both dialogs must exist here: loadRecycleInfo shows loadingDialog, and
		// showAddOldPhoneDialog creates priceDialog.
		owner.loadingDialog.dismiss();

		Intent intent = new Intent();

		
			if (recHouseInfo.recommend != null) {
				owner.priceDialog.dismiss();
				ToastUtil.cancel();
				intent.setClass(owner.getActivity(), RecycleBoxActivity.class);
			} else {
				owner.priceDialog.dismiss();
				ToastUtil.cancel();
				intent.putExtra("FlagBox", 10002);
				intent.setClass(owner.getActivity(), JjzxActivity.class);
			}
		
		owner.startActivity(intent);
	}
}
