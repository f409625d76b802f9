/*
 * Loads saved addresses into MyAddressActivity: stores the data in its addresses field, hands it
 * to the address adapter and toggles the empty view. Unlike the card and brand listeners, it
 * closes the loading dialog for every code.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.evsarex.cleint.model.AddressModel;

class MyAddressResponseListener implements Response.Listener<AddressModel> {

    final MyAddressActivity activity;

    MyAddressResponseListener(MyAddressActivity myAddressActivity) {
        activity = myAddressActivity;
    }

    public void handleAddressResponse(AddressModel addressModel) {
        /*
        接口数据处理函数
         */
        if (addressModel.code == 2000) {
            // Only code 2000 updates the list; other codes end loading and show the empty view.
            activity.addresses = addressModel.data;
            // Null data and zero-size data both count as empty, so the empty view shows while the
            // adapter still receives the list.
            if (activity.addresses != null && activity.addresses.size() != 0) {
                activity.emptyView.setVisibility(View.GONE);
            } else {
                activity.emptyView.setVisibility(View.VISIBLE);
            }
            activity.addressAdapter.setList(activity.addresses);
            activity.addressAdapter.notifyDataSetChanged();
            activity.loadingDialog.dismiss();
        } else {
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.loadingDialog.dismiss();
        }

    }

    public void onResponse(AddressModel addressModel) {
        handleAddressResponse(addressModel);
    }

}
