/*
 * Handles a successful confirm-order request for the shopping cart. The order screen opens with
 * the fragment's selections unless the cart holds no old phones and not every new item has goods
 * type 2. In that case the add-old-phone dialog is shown instead.
 */
package com.evsarex.cleint.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.evsarex.cleint.activity.ConfirmOrderActivity;
import com.evsarex.cleint.model.ConfirmOrderModel;
import com.evsarex.cleint.model.Goods;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class ConfirmOrderResponseListener implements Response.Listener<ConfirmOrderModel> {
    final ShoppingCartFragment fragment;

    ConfirmOrderResponseListener(ShoppingCartFragment shoppingCartFragment) {
        this.fragment = shoppingCartFragment;
    }

    /**
     * The response model is not read. The order screen is built from the fragment's current
     * selections. totalPrice is totalPrice minus refundPrice, e.g. 3000 - 500 = 2500.
     */
    public void handleResponse(ConfirmOrderModel confirmOrderModel) {
        // The dialog is dismissed first so it closes on every path, including the early return.
        this.fragment.loadingDialog.dismiss();
        Intent intent;
        int i;
        if (this.fragment.payOldGoods.size() == 0) {
            // Without old phones, only an order made up entirely of goods type 2 goes straight on
            List arrayList = new ArrayList();
            // Collects one entry per new item of type 2, so only the size of the list matters. For
            // example, with 3 new items of which 2 are type 2, the size is 2. That differs from 3,
            // so the dialog is shown.
            for (i = 0; i < this.fragment.payNewGoods.size(); i++) {
                if (this.fragment.payNewGoods.get(i).goodsType == 2) {
                    arrayList.add(Integer.valueOf(this.fragment.payNewGoods.get(i).goodsType));
                }
            }
            // An empty payNewGoods gives 0 == 0, so the order screen opens with no goods.
            if (arrayList.size() != this.fragment.payNewGoods.size()) {
                this.fragment.showAddOldPhoneDialog();
                return;
            }
            intent = new Intent(this.fragment.getActivity(), ConfirmOrderActivity.class);
            intent.putExtra("newPhone", (Serializable) this.fragment.payNewGoods);
            intent.putExtra("oldPhone", (Serializable) this.fragment.payOldGoods);
            intent.putExtra("totalPrice", this.fragment.totalPrice - this.fragment.refundPrice);
            this.fragment.startActivity(intent);
            return;
        }
        // When any old phone is selected, the order screen opens whatever the new goods' types
        // are.
        intent = new Intent(this.fragment.getActivity(), ConfirmOrderActivity.class);
        intent.putExtra("newPhone", (Serializable) this.fragment.payNewGoods);
        intent.putExtra("oldPhone", (Serializable) this.fragment.payOldGoods);
        intent.putExtra("totalPrice", this.fragment.totalPrice - this.fragment.refundPrice);
        this.fragment.startActivity(intent);
    }

    @Override
    public void onResponse(ConfirmOrderModel confirmOrderModel) {
        handleResponse(confirmOrderModel);
    }
}
